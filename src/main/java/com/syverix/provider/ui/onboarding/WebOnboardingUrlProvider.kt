/*
 * Builds the web onboarding address from the configured web URL plus a string-resource suffix,
 * both read again on every call.
 */
package com.syverix.provider.ui.onboarding

import com.syverix.foundation.strings.StringsResource
import com.syverix.networking.NetworkConfiguration
import com.syverix.provider.R

data class WebOnboardingUrlProvider(
    private val networkConfiguration: NetworkConfiguration,
    private val stringsResource: StringsResource,
) {

    fun buildUrl(): String {
        val baseUrl = networkConfiguration.get().webUrl
        // The suffix resource differs from the one the redirect provider uses, so the two
        // addresses share only the base.
        val onboardingSuffix = stringsResource.getString(R.string.web_onboarding_url_suffix)
        return "$baseUrl$onboardingSuffix"
    }
}
