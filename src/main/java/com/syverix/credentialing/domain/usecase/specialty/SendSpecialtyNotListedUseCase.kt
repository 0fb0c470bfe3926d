/*
 * Sends a free-text description for a specialty that is not in the offered list, passing it
 * straight to the repository without touching the cache.
 */
package com.syverix.credentialing.domain.usecase.specialty

import com.syverix.credentialing.domain.repository.UserSpecialtyRepository

class SendSpecialtyNotListedUseCase(
    private val userSpecialtyRepository: UserSpecialtyRepository,
) {
    suspend fun sendNotListed(description: String) {
        userSpecialtyRepository.updateSpecialtyDescription(description)
    }
}
