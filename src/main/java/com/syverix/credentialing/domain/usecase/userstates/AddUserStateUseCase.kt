/*
 * Adds a state for the user through the repository inside a cache.setUserStates block, then
 * refreshes credential sections and module documents before yielding the repository's new list as
 * the block's value; the caller receives whatever setUserStates returns.
 */
package com.syverix.credentialing.domain.usecase.userstates

import com.syverix.coredomain.model.common.State
import com.syverix.coredomain.usecase.credentials.RefreshCredentialsSectionsUseCase
import com.syverix.credentialing.domain.repository.UserStatesRepository
import com.syverix.credentialing.domain.usecase.RefreshCredentialingModuleDocumentsUseCase
import com.syverix.credentialing.domain.usecase.credentials.CredentialsCache

class AddUserStateUseCase(
	private val cache: CredentialsCache,
	private val userStatesRepository: UserStatesRepository,
	private val refreshCredentialsSectionsUseCase: RefreshCredentialsSectionsUseCase,
	private val refreshCredentialingModuleDocumentsUseCase: RefreshCredentialingModuleDocumentsUseCase
) {
	
	suspend fun addState(state: State): List<State> {
		return cache.setUserStates {
			// The repository update runs before either refresh, so if addState throws, neither
			// refresh runs.
			val newList = userStatesRepository.addState(state)
			refreshCredentialsSectionsUseCase.refreshCredentialsSections()
			refreshCredentialingModuleDocumentsUseCase.refreshDocuments()
			newList
		}
	}
}
