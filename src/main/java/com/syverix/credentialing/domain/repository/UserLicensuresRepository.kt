/*
 * Declares suspend calls that load LicensureInfo entries and send one UpdateLicensureData value as
 * an update.
 */
package com.syverix.credentialing.domain.repository

import com.syverix.credentialing.domain.model.licensure.LicensureInfo
import com.syverix.credentialing.domain.model.licensure.UpdateLicensureData

interface UserLicensuresRepository {
    suspend fun getLicensures(): List<LicensureInfo>
    suspend fun updateLicensure(data: UpdateLicensureData)
}
