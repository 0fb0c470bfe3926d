/*
 * Removes a state through the repository inside a cache.setUserStates block, then refreshes
 * credential sections and module documents; the repository's returned list stays the block's last
 * expression, and the caller gets whatever setUserStates returns.
 */
package com.syverix.credentialing.domain.usecase.userstates

import com.syverix.coredomain.model.common.State
import com.syverix.coredomain.usecase.credentials.RefreshCredentialsSectionsUseCase
import com.syverix.credentialing.domain.repository.UserStatesRepository
import com.syverix.credentialing.domain.usecase.RefreshCredentialingModuleDocumentsUseCase
import com.syverix.credentialing.domain.usecase.credentials.CredentialsCache

class RemoveUserStateUseCase(
	private val cache: CredentialsCache,
	private val userStatesRepository: UserStatesRepository,
	private val refreshCredentialsSectionsUseCase: RefreshCredentialsSectionsUseCase,
	private val refreshCredentialingModuleDocumentsUseCase: RefreshCredentialingModuleDocumentsUseCase
) {
	
	suspend fun removeState(state: State): List<State> {
		return cache.setUserStates {
			// The removal runs before both refreshes; if removeState throws, neither refresh runs.
			val newList = userStatesRepository.removeState(state)
			refreshCredentialsSectionsUseCase.refreshCredentialsSections()
			refreshCredentialingModuleDocumentsUseCase.refreshDocuments()
			newList
		}
	}
}
