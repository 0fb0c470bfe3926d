package com.syverix.networking.interceptor

import com.syverix.networking.auth.store.UserCredentialStore
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds "Authorization: Bearer <access token>" while a user is signed in. A request that already
 * carries an Authorization header (a retry after a refresh) keeps it; one marked with
 * [NO_AUTHORIZATION_HEADER] (the token refresh itself) goes without.
 */
class AuthorizationInterceptor(private val userCredentialStore: UserCredentialStore) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.header(NO_AUTHORIZATION_HEADER) != null) {
            // The marker is removed before sending, so it never reaches the server.
            return chain.proceed(request.newBuilder().removeHeader(NO_AUTHORIZATION_HEADER).build())
        }
        // An Authorization header set by the caller wins over the stored token.
        if (request.header("Authorization") != null) return chain.proceed(request)
        val accessToken = userCredentialStore.loadAuthToken()?.accessToken
        // With no token, the request goes out unsigned rather than with an empty bearer.
        if (accessToken.isNullOrEmpty()) return chain.proceed(request)
        return chain.proceed(request.newBuilder().header("Authorization", "Bearer $accessToken").build())
    }

    companion object {
        const val NO_AUTHORIZATION_HEADER = "No-Authorization"
    }
}
