/*
 * Builds the onboarding redirect address by joining the current configuration's web URL with a
 * suffix read from string resources.
 */
package com.syverix.provider.ui.onboarding

import com.syverix.foundation.strings.StringsResource
import com.syverix.networking.NetworkConfiguration
import com.syverix.provider.R

data class WebOnboardingRedirectUrlProvider(
    private val networkConfiguration: NetworkConfiguration,
    private val stringsResource: StringsResource,
) {
    fun buildRedirectUrl(): String {
        val baseUrl = networkConfiguration.get().webUrl
        val redirectSuffix = stringsResource.getString(R.string.web_onboarding_url_suffix_redirect)
        // The two parts are joined with no separator, so any slash must already be in one of them.
        return "$baseUrl$redirectSuffix"
    }
}
