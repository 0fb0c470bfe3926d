/*
 * Decides whether the dialog should appear: only while the store's module-cache-cleared flag is
 * unset, the account is a ProviderAccount, and the skills-years-of-experience feature flag is on.
 */
package com.syverix.credentialing.domain.usecase.skill.experience

import com.syverix.coredomain.model.profile.ProviderAccount
import com.syverix.coredomain.repository.AccountRepository
import com.syverix.credentialing.domain.store.CredentialingDataStore
import com.syverix.experimentation.domain.Experimentation
import com.syverix.experimentation.domain.FeatureFlag

class ShouldShowEnhanceYourProfileDialogUseCase(
    private val accountRepository: AccountRepository,
    private val dataStore: CredentialingDataStore,
    private val experimentation: Experimentation,
) {

    /**
     * Read once on first use and kept for this instance's lifetime, so later flag changes go
     * unseen.
     */
    private val isSkillsYearsOfExperienceEnabled: Boolean by lazy {
        experimentation.isFeatureEnabled(FeatureFlag.SKILLS_YEARS_OF_EXPERIENCE)
    }

    fun isDialogNotShown(): Boolean = !dataStore.isModuleCacheCleared()
    suspend fun isProvider(): Boolean = accountRepository.getAccount() is ProviderAccount

    suspend operator fun invoke(): Boolean {
        // The store is checked first, so once the flag is set no account lookup or feature-flag
        // read happens.
        return if (isDialogNotShown()) {
            isProvider() && isSkillsYearsOfExperienceEnabled
        } else {
            false
        }
    }
}
