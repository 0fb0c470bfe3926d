/*
 * Decides whether the running app must or should be upgraded by comparing its version name with
 * version rules fetched for an app and platform. getAppVersionUpgradeType fetches the platform
 * version list through MiscDtoRepository and hands it to getUpgradeType. getUpgradeType picks the
 * Android "provider" entry and checks the minimum version before the recommended one. A null
 * upgrade type means no upgrade applies or the versions could not be compared.
 */
package com.syverix.coredata.repository.misc

import com.syverix.coredata.Result
import com.syverix.coredata.model.versioning.PlatformVersionDto
import com.syverix.coredata.model.versioning.toAppVersion
import com.syverix.coredata.model.versioning.toMinimumAppVersion
import com.syverix.coredata.model.versioning.toRecommendedAppVersion
import com.syverix.coredomain.misc.UpgradeType
import com.syverix.foundation.util.applyFilters
import com.syverix.foundation.util.whenAllNotNull
import timber.log.Timber

class AppVersionManagerImpl(
    private val miscDtoRepository: MiscDtoRepository,
    private val appVersionProvider: AppVersionProvider
) : AppVersionManager {

    override suspend fun getAppVersionUpgradeType(
        app: String,
        platform: String
    ): Result<UpgradeType?> {
        Timber.d("getAppVersionUpgradeType")
        return miscDtoRepository.getPlatformVersions(app, platform)
            .let { result ->
                if (result is Result.Success) {
                    Timber.d("success: $result")
                    val platformVersions =
                        result.data.platformVersions
                    Result.Success(getUpgradeType(platformVersions))
                } else {
                    Timber.d("error: $result")
                    // Whatever error the repository returned is not passed on; callers only see
                    // this message.
                    Result.Error(Exception("Unexpected error when fetching/processing mobile app versioning data"))
                }
            }
    }

    fun getUpgradeType(
        platformVersions: List<PlatformVersionDto>
    ): UpgradeType? {
        var result: UpgradeType? = null
        val filters = listOf<(PlatformVersionDto) -> Boolean>(
            { it.name == "provider" },
            { it.platform == "android" }
        )
        // Only the first entry named "provider" for "android" counts; with none, nothing is
        // compared and null is returned.
        val mobileAppProviderVersionDto =
            platformVersions.applyFilters(filters).firstOrNull()

        if (mobileAppProviderVersionDto != null) {
            val current = appVersionProvider.getVersionName().toAppVersion()
            val minimum = mobileAppProviderVersionDto.toMinimumAppVersion()
            val recommended = mobileAppProviderVersionDto.toRecommendedAppVersion()

            whenAllNotNull(current, minimum) {
                if (it[1].isGreaterThan(it[0])) {
                    result = UpgradeType.ForcedUpgrade
                }
            }

            // Returning here keeps a forced upgrade from being replaced: if both minimum and
            // recommended exceed current, ForcedUpgrade wins.
            result?.let { return it }

            whenAllNotNull(current, recommended) {
                if (it[1].isGreaterThan(it[0])) {
                    result = UpgradeType.RecommendedUpgrade(
                        mobileAppProviderVersionDto.version,
                        mobileAppProviderVersionDto.message
                    )
                }
            }
        }

        return result
    }
}
