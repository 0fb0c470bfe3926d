/*
 * Exercises AppVersionManagerImpl through a real MiscDtoRepository over a fake API that returns
 * one fixed NetworkResponse, with the installed version supplied by an inline provider. For the
 * requested app and platform, the manager compares the installed version with the entry's minimum
 * and recommended versions. Below the minimum it returns a forced upgrade; below the recommended
 * version it returns a recommended upgrade naming the entry's newest version; otherwise it returns
 * null. A failed fetch becomes Result.Error with a fixed message.
 */
package com.syverix.coredata.repository.misc

import com.syverix.coredata.Result
import com.syverix.coredata.data.networking.api.misc.CoreMiscApi
import com.syverix.coredata.model.versioning.PlatformVersionDto
import com.syverix.coredata.model.versioning.PlatformVersionsDto
import com.syverix.coredomain.misc.UpgradeType
import com.syverix.networking.common.ApiErrorData
import com.syverix.networking.common.NetworkResponse
import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AppVersionManagerImplTest {

    /**
     * Each call builds a fresh manager around its own fake. The fake ignores the app and platform
     * arguments and returns the whole list, so any filtering by platform happens past the API.
     */
    private fun manager(installed: String, response: NetworkResponse<PlatformVersionsDto, ApiErrorData>) =
        AppVersionManagerImpl(
            MiscDtoRepository(FakeCoreMiscApi(response)),
            object : AppVersionProvider {
                override fun getVersionName() = installed
            },
        )

    private fun versions(vararg dto: PlatformVersionDto) = NetworkResponse.Success(PlatformVersionsDto(dto.toList()))

    /**
     * The one entry for the provider app on android has minimum 1.62.0, recommended 1.68.0 and
     * newest 1.70.2.
     */
    private val provider = PlatformVersionDto(
        name = "provider", platform = "android", version = "1.70.2",
        minimumVersion = "1.62.0", recommendedVersion = "1.68.0",
    )

    @Test
    fun `below the minimum version the upgrade is forced`() = runBlocking {
        // 1.61.9 is below the minimum 1.62.0, so the result is a forced upgrade.
        val result = manager("1.61.9", versions(provider)).getAppVersionUpgradeType("provider", "android")

        assertEquals(Result.Success(UpgradeType.ForcedUpgrade), result)
    }

    @Test
    fun `below the recommended version an upgrade to the newest version is recommended`() = runBlocking {
        // 1.65.1 is at or above 1.62.0 but below 1.68.0, so an upgrade is recommended. It carries
        // the newest version, 1.70.2, not the recommended 1.68.0.
        val result = manager("1.65.1", versions(provider)).getAppVersionUpgradeType("provider", "android")

        assertEquals(Result.Success(UpgradeType.RecommendedUpgrade("1.70.2")), result)
    }

    @Test
    fun `an up-to-date app, or no entry for the provider app on android, needs no upgrade`() = runBlocking {
        val other = provider.copy(platform = "ios", minimumVersion = "9.0.0")

        // An installed version equal to the recommended 1.68.0 needs no upgrade, so only a
        // strictly lower version triggers the recommendation.
        assertEquals(Result.Success(null), manager("1.68.0", versions(provider)).getAppVersionUpgradeType("provider", "android"))
        // The only entry is for ios, with minimum 9.0.0; had the platform been ignored, 1.0.0
        // would be a forced upgrade. The null result shows that the entry was skipped.
        assertEquals(Result.Success(null), manager("1.0.0", versions(other)).getAppVersionUpgradeType("provider", "android"))
    }

    @Test
    fun `a failed fetch gives a generic error`() = runBlocking {
        // A transport failure wrapped as NetworkError, with no server error body.
        val result = manager("1.0.0", NetworkResponse.NetworkError(IOException("offline")))
            .getAppVersionUpgradeType("provider", "android")

        assertTrue(result is Result.Error)
        assertEquals(
            "Unexpected error when fetching/processing mobile app versioning data",
            (result as Result.Error).exception.message,
        )
    }

    private class FakeCoreMiscApi(
        private val platformVersions: NetworkResponse<PlatformVersionsDto, ApiErrorData>,
    ) : CoreMiscApi {
        override suspend fun getPlatformVersions(app: String, platform: String) = platformVersions
        /**
         * The remaining endpoints throw IllegalStateException, so the test fails if the version
         * check calls anything other than getPlatformVersions.
         */
        override suspend fun getAvailableStates() = error("not used")
        override suspend fun getJurisdictions() = error("not used")
        override suspend fun getAvailableSkills(specialtyId: Long?) = error("not used")
        override suspend fun getStreetAddressSuggestions(query: String) = error("not used")
        override suspend fun getStreetAddressNearbySuggestions(latitude: Double, longitude: Double) = error("not used")
        override suspend fun getZipCodeSuggestions(query: String) = error("not used")
        override suspend fun getZipCodeNearbySuggestions(latitude: Double, longitude: Double) = error("not used")
    }
}
