/*
 * Adapts ServerEnvironment to NetworkConfiguration. The supplier runs on every call, so a changed
 * property or environment variable shows up on the next get().
 */
package com.syverix.provider.networking

import com.syverix.networking.NetworkConfiguration

/** [NetworkConfiguration] backed by the [ServerEnvironment] the setting names. */
class ServerEnvironmentNetworkConfiguration(
    private val environment: () -> ServerEnvironment = ServerEnvironment::current
) : NetworkConfiguration {
    fun currentEnvironment(): ServerEnvironment = environment()

    override fun get(): NetworkConfiguration.Configuration {
        // Read once so baseUrl and webUrl come from the same environment.
        val env = environment()
        return NetworkConfiguration.Configuration(baseUrl = env.baseUrl, webUrl = env.webUrl)
    }
}
