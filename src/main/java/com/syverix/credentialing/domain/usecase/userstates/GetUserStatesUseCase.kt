/*
 * Returns the user's states through cache.getOrSetUserStates, passing a block that loads them from
 * the repository; the cache decides whether that block runs.
 */
package com.syverix.credentialing.domain.usecase.userstates

import com.syverix.coredomain.model.common.State
import com.syverix.credentialing.domain.repository.UserStatesRepository
import com.syverix.credentialing.domain.usecase.credentials.CredentialsCache

class GetUserStatesUseCase(
	private val cache: CredentialsCache,
	private val userStatesRepository: UserStatesRepository
) {
	
	suspend fun getStates(): List<State> {
		return cache.getOrSetUserStates {
			userStatesRepository.getStates()
		}
	}
}
