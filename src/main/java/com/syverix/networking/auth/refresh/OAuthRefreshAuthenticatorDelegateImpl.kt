/*
 * Implements the refresh delegate by loading the stored token, exchanging its refresh token
 * through the data source, saving the result and returning the new access token. Failures are
 * forwarded to the unauthentication relay.
 */
package com.syverix.networking.auth.refresh

import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.networking.AuthenticationDataSource
import com.syverix.networking.UnAuthenticationRelay
import com.syverix.networking.auth.store.UserCredentialStore
import com.syverix.networking.auth.user.model.AuthTokenResponse
import com.syverix.networking.common.NetworkResponse
import kotlinx.coroutines.runBlocking
import timber.log.Timber

@ExcludeFromJacocoGeneratedReport
class OAuthRefreshAuthenticatorDelegateImpl(
    private val shiftKeyApi: AuthenticationDataSource,
    private val userCredentialStore: UserCredentialStore,
    private val unAuthenticationRelay: UnAuthenticationRelay
) : OAuthRefreshAuthenticatorDelegate {

    override fun refreshBearerToken(): String? {
        val authInfo = userCredentialStore.loadAuthToken()
        val refreshToken = authInfo?.refreshToken
        // Skips the network call when there is no stored token or the refresh token is empty or
        // the literal "none"; the caller then handles the null.
        if (refreshToken.isNullOrEmpty() || authInfo == null || !authInfo.hasValidRefreshToken) {
            Timber.w("Invalid refresh token, skipping re-authentication call.")
            return null
        }

        // runBlocking holds the OkHttp thread that called the authenticator until the refresh call
        // finishes.
        return runBlocking {
            when (val result = shiftKeyApi.refreshAuthToken(refreshToken)) {
                is NetworkResponse.Success -> {
                    Timber.i("New Auth token has been retrieved and cached!")
                    userCredentialStore.saveAuthToken(result.data)
                    // Reloads from the store after saving, so the returned value is what the store
                    // now holds. A missing access token becomes an empty string, which the caller
                    // treats as a success.
                    userCredentialStore.loadAuthToken()?.accessToken.let { accessToken ->
                        return@runBlocking accessToken ?: ""
                    }
                }
                is NetworkResponse.ApiError -> {
                    Timber.d("API error code: %s, data is: %s", result.errorData.statusCode, result.errorData)
                    handleUnauthenticated()
                }
                is NetworkResponse.NetworkError -> {
                    result.error.printStackTrace()
                    Timber.d("Network error: %s", result.error)
                    handleUnauthenticated()
                }
                is NetworkResponse.UnknownError -> {
                    result.error.printStackTrace()
                    Timber.d("Generic error: %s", result.error)
                    handleUnauthenticated()
                }
            }
            // Reached only from the error branches, each of which has already notified the relay;
            // the caller's null branch then notifies it again.
            return@runBlocking null
        }
    }

    override fun handleUnauthenticated() = unAuthenticationRelay.notifyUnauthenticated()

    private val AuthTokenResponse.hasValidRefreshToken
        get() = !refreshToken.isNullOrEmpty() && refreshToken != "none"
}
