/*
 * Handles 401 responses for the general HTTP client by refreshing the bearer token once and
 * replaying the request. authenticate logs any parsable error body, then requires that the failed
 * request carried a Bearer header. refreshAndRetry uses a Retry-Count header to cap attempts and
 * asks the delegate for a new token. Returning null stops OkHttp from retrying, and each null
 * return here first notifies the delegate that the session is unauthenticated.
 */
package com.syverix.networking.auth.refresh

import com.google.gson.Gson
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.networking.common.ApiErrorData
import java.net.HttpURLConnection
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import okhttp3.internal.http.promisesBody
import dagger.Lazy
import timber.log.Timber

private const val UNAUTHENTICATED_MESSAGE =
    "Unauthenticated."
/**
 * peekBody copies at most 1024 * 1024 = 1,048,576 bytes without consuming the response body.
 */
private const val MAX_ERROR_BODY_BUFFER_SIZE = 1024L * 1024L // In Bytes. Ex: 1MB max buffer size

@ExcludeFromJacocoGeneratedReport
class OAuthRefreshAuthenticator(
    private val gson: Gson,
    private val delegate: Lazy<OAuthRefreshAuthenticatorDelegate>
) : Authenticator {
    private val Response?.hasBearerToken
        get() = this?.request?.header("Authorization")?.startsWith("Bearer ") ?: false

    override fun authenticate(route: Route?, response: Response): Request? {
        Timber.d("Detected authentication error ${response.code} on ${response.request.url}")
        // The parsed body only drives logging; whatever it contains, control falls through to the
        // bearer check below.
        if (response.code == HttpURLConnection.HTTP_UNAUTHORIZED && response.promisesBody()) {
            val contentLength = response.peekBody(MAX_ERROR_BODY_BUFFER_SIZE)
            try {
                val adapter = gson.getAdapter(ApiErrorData::class.java)
                val errorBody = adapter.fromJson(contentLength.string())
                if (errorBody != null && errorBody.message != UNAUTHENTICATED_MESSAGE) {
                    Timber.d("No bearer token to be refreshed. 401 is a valid API response for ${response.request
                            .url} with such data.")
                }
            } catch (throwable: Exception) {
                Timber.d("No error body for 401. Run default authenticate logic.")
            }
        }

        val hasBearerToken = response.hasBearerToken
        if (!hasBearerToken) {
            Timber.d("No bearer token to be refreshed(was not sent in the failed request).")
            delegate.get().handleUnauthenticated()
            return null
        }

        Timber.d("Bearer token was present in the request!")
        // Example: the first 401 has no Retry-Count, so 0 + 1 = 1 and a refresh is tried. If the
        // replay also gets a 401, it carries 1, giving 2, which exceeds the cap.
        val retryCount = response.getRetryCount()
        return refreshAndRetry(response.request, retryCount + 1)
    }

    /**
     * Synchronized on this authenticator, so concurrent 401s refresh one at a time rather than in
     * parallel.
     */
    @Synchronized
    private fun refreshAndRetry(
        staleRequest: Request,
        retryCount: Int
    ): Request? {
        if (retryCount > 1) {
            Timber.w("Retry count exceeded! Giving up.")
            delegate.get().handleUnauthenticated()
            return null
        }

        Timber.d("Attempting to fetch a new auth token using the refresh token...")
        val refreshedBearerToken = delegate.get().refreshBearerToken()
        when {
            refreshedBearerToken != null -> {
                Timber.d("Retrieved new auth token, re-authenticating...")
                return staleRequest.buildRetryRequest(retryCount, refreshedBearerToken)
            }

            else -> {
                Timber.w("Failed to retrieve new token(unable to re-authenticate)!")
                delegate.get().handleUnauthenticated()
                return null
            }
        }
    }

    private fun Response.getRetryCount() = this.request?.header("Retry-Count")?.toInt() ?: 0
    private fun Request.buildRetryRequest(retryCount: Int, authToken: String) = this.newBuilder()
        ?.header("Authorization", "Bearer $authToken")
        ?.header("Retry-Count", retryCount.toString())
        ?.build()
}
