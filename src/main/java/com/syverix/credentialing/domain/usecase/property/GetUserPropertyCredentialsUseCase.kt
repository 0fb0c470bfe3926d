/*
 * Returns the user's current states or skills for the requested type as PropertyCredential lists,
 * in the same shape as the available-credentials lookup but reading the user's own entries.
 */
package com.syverix.credentialing.domain.usecase.property

import com.syverix.credentialing.domain.model.credentials.toPropertyCredentialSkills
import com.syverix.credentialing.domain.model.credentials.toPropertyCredentialStates
import com.syverix.credentialing.domain.model.property.PropertyCredential
import com.syverix.credentialing.domain.model.property.PropertyCredentialType
import com.syverix.credentialing.domain.usecase.skill.GetUserSkillsUseCase
import com.syverix.credentialing.domain.usecase.userstates.GetUserStatesUseCase

class GetUserPropertyCredentialsUseCase(
    private val getUserStatesUseCase: GetUserStatesUseCase,
    private val getUserSkillsUseCase: GetUserSkillsUseCase
) {
    suspend operator fun invoke(type: PropertyCredentialType): List<PropertyCredential> {
        // Each type leads to exactly one fetch, and the results pass through the same mappers that
        // the available-credentials lookup uses.
        return when (type) {
            PropertyCredentialType.STATES -> getUserStatesUseCase.getStates().toPropertyCredentialStates()
            PropertyCredentialType.SKILLS -> getUserSkillsUseCase.getUserSkills().toPropertyCredentialSkills()
        }
    }
}
