/*
 * Returns the user's licensures, calling the repository only when the cache is empty; later calls
 * reuse the stored list until it is cleared.
 */
package com.syverix.credentialing.domain.usecase.licensure

import com.syverix.credentialing.domain.model.licensure.LicensureInfo
import com.syverix.credentialing.domain.repository.UserLicensuresRepository

class GetLicensuresUseCase(
    private val licensuresCache: LicensuresCache,
    private val licensuresRepository: UserLicensuresRepository
) {
    suspend operator fun invoke(): List<LicensureInfo> {
        return licensuresCache.getOrSetLicensures {
            licensuresRepository.getLicensures()
        }
    }
}
