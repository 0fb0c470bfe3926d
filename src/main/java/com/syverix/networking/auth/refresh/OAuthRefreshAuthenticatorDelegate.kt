/*
 * Supplies the authenticator with a refreshed bearer token and handles terminal authentication
 * failure.
 */
package com.syverix.networking.auth.refresh

import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
interface OAuthRefreshAuthenticatorDelegate {
    fun refreshBearerToken(): String?
    fun handleUnauthenticated()
}
