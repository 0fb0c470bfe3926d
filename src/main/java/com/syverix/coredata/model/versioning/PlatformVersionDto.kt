package com.syverix.coredata.model.versioning

import com.google.gson.annotations.SerializedName

/**
 * Versions of one app on one platform: the newest [version], the [minimumVersion] below which the
 * app must be upgraded and the [recommendedVersion] below which an upgrade is suggested, with the
 * server's [message] for it.
 */
data class PlatformVersionDto(
    @SerializedName("name") val name: String? = null,
    @SerializedName("platform") val platform: String? = null,
    @SerializedName("version") val version: String = "",
    @SerializedName("minimum_version") val minimumVersion: String? = null,
    @SerializedName("recommended_version") val recommendedVersion: String? = null,
    @SerializedName("message") val message: String? = null,
)

data class PlatformVersionsDto(
    @SerializedName("platform_versions") val platformVersions: List<PlatformVersionDto> = emptyList(),
)

/**
 * A version "major.minor.patch"; missing parts count as 0.
 */
data class AppVersion(val parts: List<Int>) {
    fun isGreaterThan(other: AppVersion): Boolean {
        // The comparison runs over the longer list with the shorter one padded with zeros, so 1.65
        // and 1.65.0 are equal.
        val size = maxOf(parts.size, other.parts.size)
        for (i in 0 until size) {
            val mine = parts.getOrElse(i) { 0 }
            val theirs = other.parts.getOrElse(i) { 0 }
            // The first differing part decides. Parts compare as numbers, so 1.10 is greater than
            // 1.9.
            if (mine != theirs) return mine > theirs
        }
        // Equal versions are not greater.
        return false
    }
}

/**
 * Null when the text is not a dotted version such as "1.65.1" (a suffix like "-debug" is
 * ignored).
 */
fun String.toAppVersion(): AppVersion? {
    // A non-numeric part makes the whole result null, e.g. "1.x.2". Text after the first '-' is
    // dropped, so "1.65.1-debug" gives [1, 65, 1].
    val parts = substringBefore('-').trim().split('.').map { it.toIntOrNull() ?: return null }
    return AppVersion(parts).takeIf { parts.isNotEmpty() }
}

/**
 * Null when the minimum is absent or unparsable.
 */
fun PlatformVersionDto.toMinimumAppVersion(): AppVersion? = minimumVersion?.toAppVersion()

fun PlatformVersionDto.toRecommendedAppVersion(): AppVersion? = recommendedVersion?.toAppVersion()
