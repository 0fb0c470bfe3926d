/*
 * Creates the credentialing Retrofit service interfaces from a supplied Retrofit instance. Each
 * factory calls retrofit.create, which returns a proxy that turns interface calls into HTTP
 * requests using that instance's base URL, client and converters. The abstract class only hosts
 * these companion functions.
 */
package com.syverix.credentialing.data.di

import com.syverix.credentialing.data.api.CoreCredentialsApi
import com.syverix.credentialing.data.api.CredentialsApi
import com.syverix.credentialing.data.api.EmrApi
import com.syverix.credentialing.data.api.SkillsApi
import com.syverix.credentialing.data.api.UserDisciplineApi
import retrofit2.Retrofit

internal abstract class CredentialingDataModule {
    companion object {
        /**
         * Every call builds a new proxy, and nothing is cached here.
         */
        fun credentialsApi(retrofit: Retrofit): CredentialsApi {
            return retrofit.create(CredentialsApi::class.java)
        }

        fun coreCredentialsApi(retrofit: Retrofit): CoreCredentialsApi {
            return retrofit.create(CoreCredentialsApi::class.java)
        }

        fun skillsApi(retrofit: Retrofit): SkillsApi {
            return retrofit.create(SkillsApi::class.java)
        }

        fun userDisciplineApi(retrofit: Retrofit): UserDisciplineApi {
            return retrofit.create(UserDisciplineApi::class.java)
        }

        fun emrApi(retrofit: Retrofit): EmrApi {
            return retrofit.create(EmrApi::class.java)
        }
    }
}
