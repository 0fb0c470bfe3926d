package com.syverix.coredomain.misc

/**
 * An app upgrade the backend asks for: forced when the installed version is below the minimum,
 * recommended (to [version], with the server's [message]) when it is below the recommended one.
 */
sealed class UpgradeType {
    /**
     * Carries no data: a forced upgrade has no target version or message.
     */
    object ForcedUpgrade : UpgradeType()
    data class RecommendedUpgrade(val version: String, val message: String? = null) : UpgradeType()
}
