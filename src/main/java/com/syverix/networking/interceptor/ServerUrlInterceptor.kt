package com.syverix.networking.interceptor

import com.syverix.networking.NetworkConfiguration
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Retrofit fixes its base URL when it is built; this points each request made to that server at
 * the server the configuration names now (scheme, host and port), so a change of server takes
 * effect at once. Requests to other hosts (images on a CDN) pass unchanged.
 */
class ServerUrlInterceptor(private val networkConfiguration: NetworkConfiguration) : Interceptor {

    /**
     * Read once at construction: the server this client was built for.
     */
    private val builtFor = networkConfiguration.get().baseUrl.toHttpUrl()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val server = networkConfiguration.get().baseUrl.toHttpUrl()
        val url = request.url
        // Scheme, host and port must all match; the path is not compared.
        val toBuiltServer = url.scheme == builtFor.scheme && url.host == builtFor.host && url.port == builtFor.port
        // The request passes unchanged when it is for another host, or when the configured server
        // is still the built one.
        if (!toBuiltServer || (server.scheme == builtFor.scheme && server.host == builtFor.host && server.port == builtFor.port)) {
            return chain.proceed(request)
        }
        // Only scheme, host and port change, and path and query stay. The port is set explicitly
        // so the old one isn't kept under a new scheme.
        val rewritten = url.newBuilder().scheme(server.scheme).host(server.host).port(server.port).build()
        return chain.proceed(request.newBuilder().url(rewritten).build())
    }
}
