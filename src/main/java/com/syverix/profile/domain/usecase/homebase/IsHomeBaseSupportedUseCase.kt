/*
 * Forwards the ZIP-code coverage check to HomeBaseRepository unchanged and returns its flag.
 */
package com.syverix.profile.domain.usecase.homebase

import com.syverix.profile.domain.repository.HomeBaseRepository

class IsHomeBaseSupportedUseCase(
    private val homeBaseRepository: HomeBaseRepository,
) {
    suspend fun execute(zipCode: String): Boolean = homeBaseRepository.isSupported(zipCode)
}
