package com.syverix.profile.data.di

import com.syverix.profile.data.api.DisciplineApi
import com.syverix.profile.data.api.ProfileApi
import com.syverix.profile.data.api.ProfileNotificationsApi
import retrofit2.Retrofit
import retrofit2.create

/**
 * The profile area's Retrofit APIs, created from the app's Retrofit.
 */
abstract class ProfileDataModule {

    /**
     * Each call creates a new Retrofit proxy. Paths with and without a leading slash resolve
     * differently against this Retrofit's base URL.
     */
    companion object {
        @JvmStatic
        fun provideDisciplineApi(retrofit: Retrofit): DisciplineApi = retrofit.create()

        @JvmStatic
        fun provideProfileApi(retrofit: Retrofit): ProfileApi = retrofit.create()

        @JvmStatic
        fun provideProfileNotificationsApi(retrofit: Retrofit): ProfileNotificationsApi = retrofit.create()
    }
}
