/*
 * Supplies the profile area's three Retrofit service interfaces to the app-wide Hilt component,
 * each built from the one Retrofit instance the graph provides. The providers are static functions
 * in the companion, so Dagger calls them without needing an instance of the abstract module.
 */
package com.syverix.profile.data.di

import com.syverix.profile.data.api.DisciplineApi
import com.syverix.profile.data.api.ProfileApi
import com.syverix.profile.data.api.ProfileNotificationsApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit
import retrofit2.create

/**
 * The profile area's Retrofit APIs, created from the app's Retrofit.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class ProfileDataModule {

    companion object {
        @Provides
        @JvmStatic
        fun provideDisciplineApi(retrofit: Retrofit): DisciplineApi = retrofit.create()

        @Provides
        @JvmStatic
        fun provideProfileApi(retrofit: Retrofit): ProfileApi = retrofit.create()

        @Provides
        @JvmStatic
        fun provideProfileNotificationsApi(retrofit: Retrofit): ProfileNotificationsApi = retrofit.create()
    }
}
