/*
 * Implements RefreshUserStatesUseCase by reading the states from the repository inside
 * cache.setUserStates, unlike the get use case, which goes through getOrSetUserStates instead.
 */
package com.syverix.credentialing.domain.usecase.userstates

import com.syverix.coredomain.model.common.State
import com.syverix.coredomain.usecase.userstates.RefreshUserStatesUseCase
import com.syverix.credentialing.domain.repository.UserStatesRepository
import com.syverix.credentialing.domain.usecase.credentials.CredentialsCache

class RefreshUserStatesUseCaseImpl(
	private val cache: CredentialsCache,
	private val userStatesRepository: UserStatesRepository
) : RefreshUserStatesUseCase {
	
	override suspend fun refreshUserStates(): List<State> {
		return cache.setUserStates {
			userStatesRepository.getStates()
		}
	}
}
