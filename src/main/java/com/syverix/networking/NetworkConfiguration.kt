package com.syverix.networking

/**
 * Where the app's backend lives. [get] is read when Retrofit is built (the API base URL, with
 * scheme and trailing slash) and by the web screens (the web app's URL, also with a trailing
 * slash, to which path suffixes such as the onboarding page are appended).
 */
interface NetworkConfiguration {
    fun get(): Configuration

    /**
     * Retrofit rejects a baseUrl without its trailing slash when it is built.
     */
    data class Configuration(
        val baseUrl: String,
        val webUrl: String
    )
}
