/*
 * Supplies the emergency contacts API to Dagger by building it from the Retrofit instance the
 * graph already provides.
 */
package com.syverix.provider.common.injection.module

import com.syverix.coredata.data.networking.api.profile.EmergencyContactsApi
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport

import dagger.Module
import dagger.Provides
import dagger.Reusable

import retrofit2.Retrofit

@Module
@ExcludeFromJacocoGeneratedReport
internal object ApiModule {

    @Provides
    @Reusable
    fun provideEmergencyContactsApi(retrofit: Retrofit): EmergencyContactsApi {
        // Retrofit builds a proxy whose calls follow the interface's annotations, and Reusable
        // lets Dagger share one proxy without a strict single-instance scope.
        return retrofit.create(EmergencyContactsApi::class.java)
    }
}
