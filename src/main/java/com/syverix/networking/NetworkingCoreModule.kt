/*
 * Wires the networking stack for Dagger. Gson feeds a converter factory, and the general
 * OkHttpClient plus that factory build the Retrofit instance from which AuthenticationApi is
 * created. A separate image client adds a disk cache and fixed timeouts but has no authenticator.
 * Both clients share the injected URL, auth and logging interceptors, so changes to those affect
 * image and API traffic alike.
 */
package com.syverix.networking

import android.content.Context
import com.google.gson.Gson
import com.syverix.networking.auth.AuthenticationApi
import com.syverix.networking.auth.refresh.OAuthRefreshAuthenticator
import com.syverix.networking.common.AppConfigInterceptor
import com.syverix.networking.common.AuthInterceptor
import com.syverix.networking.common.ImageNetworkClient
import com.syverix.networking.common.LoggingInterceptor
import com.syverix.networking.common.UrlRequestInterceptor
import com.syverix.networking.common.retrofit.NetworkResponseCallAdapterFactory
import com.syverix.networking.common.util.DecimalByteUnit
import com.syverix.networking.common.util.GsonFactory
import dagger.Module
import dagger.Provides
import java.io.File
import java.util.Locale
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber

@Module
abstract class NetworkingCoreModule {
    @Module
    companion object {
        @Provides
        fun createConverterFactory(gson: Gson): Converter.Factory = GsonConverterFactory.create(gson)

        @Provides
        fun provideGson(): Gson = GsonFactory.create()

        @Provides
        @ImageNetworkClient
        fun provideImageOkHttpClient(
            context: Context,
            @AuthInterceptor authInterceptor: Interceptor,
            @UrlRequestInterceptor urlRequestInterceptor: Interceptor,
            @LoggingInterceptor loggingInterceptor: Interceptor
        ): OkHttpClient {
            // The cache size is 50 megabytes as converted by DecimalByteUnit, and its entries live
            // in a pictures folder under the app cache directory, apart from the general client.
            val cacheSize = DecimalByteUnit.MEGABYTES.toBytes(50)
            val cacheDir = File(context.cacheDir, "pictures")
            val cache = Cache(cacheDir, cacheSize)
            // Application interceptors run in the order added, so the URL interceptor sees the
            // request before auth does, and logging sees it last.
            return OkHttpClient.Builder()
                .cache(cache)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(urlRequestInterceptor)
                .addInterceptor(authInterceptor)
                .addInterceptor(loggingInterceptor)
                .build()
        }

        @Provides
        fun provideOkHttpClient(
            oAuthRefreshAuthenticator: OAuthRefreshAuthenticator,
            @LoggingInterceptor loggingInterceptor: Interceptor,
            @AuthInterceptor authInterceptor: Interceptor,
            @UrlRequestInterceptor urlRequestInterceptor: Interceptor,
            @AppConfigInterceptor appConfigInterceptor: Interceptor
        ): OkHttpClient {
            // Only the read timeout is set here, 30 * 1000 = 30,000 ms, so connect and write
            // timeouts keep OkHttp's defaults. The authenticator is consulted only when a response
            // comes back 401.
            return OkHttpClient.Builder()
                .readTimeout(30 * 1000.toLong(), TimeUnit.MILLISECONDS)
                .addInterceptor(object : Interceptor {
                    override fun intercept(chain: Interceptor.Chain): Response {
                        val requestBuilder: Request.Builder = chain.request().newBuilder()

                        // header() replaces any existing value, so these three headers override
                        // whatever a caller set on the request.
                        requestBuilder.header("Content-Type", "application/json; charset=utf-8")
                        // The locale is read on each request, so a locale change applies to the
                        // next call; for example, a US English default gives en-US.
                        val defaultLanguage = Locale.getDefault().toLanguageTag()
                        requestBuilder.header("Accept-Language", defaultLanguage)
                        requestBuilder.header("Accept", "application/json")

                        return chain.proceed(requestBuilder.build())
                    }
                })
                .addInterceptor(urlRequestInterceptor)
                .addInterceptor(authInterceptor)
                .authenticator(oAuthRefreshAuthenticator)
                .addInterceptor(appConfigInterceptor)
                .addInterceptor(loggingInterceptor)
                .build()
        }

        @Provides
        fun provideRetrofit(
            networkConfiguration: NetworkConfiguration,
            okHttpClient: OkHttpClient,
            converterFactory: Converter.Factory
        ): Retrofit {
            // The base URL is read once, when Retrofit is provided, so later configuration changes
            // do not reach this instance.
            val config = networkConfiguration.get()
            Timber.d("Server base url is about to be set to: %s", config.baseUrl)
            // API calls go through the general client, so they get the header, auth and token
            // refresh handling configured above.
            return Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(config.baseUrl)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(NetworkResponseCallAdapterFactory())
                .build()
        }

        @Provides
        fun provideAuthenticationApi(retrofit: Retrofit): AuthenticationApi = retrofit.create(AuthenticationApi::class.java)
    }
}
