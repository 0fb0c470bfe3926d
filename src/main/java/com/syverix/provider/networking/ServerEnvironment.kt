package com.syverix.provider.networking

import java.net.URI

/**
 * The backend the app talks to. [domain] is the host whose links the app handles itself (web
 * views route them in-app), [baseUrl] the API root Retrofit uses and [webUrl] the web app's root.
 *
 * The environment is chosen by a setting (see [current]): the system property
 * `syverix.server.baseUrl` or, failing that, the environment variable `SYVERIX_SERVER_BASE_URL`.
 * When neither is set the app uses [PROD].
 */
sealed class ServerEnvironment(
    val domain: String,
    val baseUrl: String,
    val webUrl: String
) {
    /** The production backend (placeholder host names: the real ones are not part of this tree). */
    object PROD : ServerEnvironment(
        domain = "app.syverix.example",
        baseUrl = "https://api.syverix.example/",
        webUrl = "https://app.syverix.example/"
    )

    /** A backend named by the setting; its web app is served under `web/` on the same host. */
    class Custom(baseUrl: String) : ServerEnvironment(
        domain = URI(withTrailingSlash(baseUrl)).host.orEmpty(),
        baseUrl = withTrailingSlash(baseUrl),
        webUrl = withTrailingSlash(baseUrl) + "web/"
    ) {
        override fun equals(other: Any?): Boolean = other is Custom && other.baseUrl == baseUrl
        override fun hashCode(): Int = baseUrl.hashCode()
        override fun toString(): String = "Custom($baseUrl)"
    }

    companion object {
        /** System property naming the API base URL. */
        const val BASE_URL_PROPERTY = "syverix.server.baseUrl"

        /** Environment variable read when the system property is absent. */
        const val BASE_URL_ENV = "SYVERIX_SERVER_BASE_URL"

        /** The environment the setting names, read on every call. */
        fun current(): ServerEnvironment {
            // A blank system property counts as unset and falls through to the environment
            // variable. A blank variable then gives PROD.
            val configured = System.getProperty(BASE_URL_PROPERTY)?.takeIf { it.isNotBlank() }
                ?: System.getenv(BASE_URL_ENV)?.takeIf { it.isNotBlank() }
            return if (configured == null) PROD else Custom(configured.trim())
        }

        /**
         * At most one slash is added, and a URL that already ends in one is left as it is.
         */
        private fun withTrailingSlash(url: String) = if (url.endsWith("/")) url else "$url/"
    }
}
