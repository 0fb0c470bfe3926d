/*
 * Stamps each outgoing request with headers naming the app, the platform and its version, then
 * passes it on down the chain.
 */
package com.syverix.networking.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/** Tells the backend which app, platform and version is calling. */
class AppConfigHeaderInterceptor(
    private val appName: String,
    private val appVersion: () -> String
) : Interceptor {

    /**
     * header() replaces any value of the same name, and appVersion is called again for every
     * request.
     */
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder()
                .header("X-App-Name", appName)
                .header("X-App-Platform", "android")
                .header("X-App-Version", appVersion())
                .build()
        )
}
