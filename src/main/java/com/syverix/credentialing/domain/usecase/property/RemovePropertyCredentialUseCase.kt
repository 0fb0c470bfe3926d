/*
 * Removes a property credential according to its subtype and returns the list that the remove use
 * case yields, mapped back to PropertyCredential entries of the same kind.
 */
package com.syverix.credentialing.domain.usecase.property

import com.syverix.credentialing.domain.model.credentials.toPropertyCredentialSkills
import com.syverix.credentialing.domain.model.credentials.toPropertyCredentialStates
import com.syverix.credentialing.domain.model.property.PropertyCredential
import com.syverix.credentialing.domain.usecase.skill.RemoveUserSkillUseCase
import com.syverix.credentialing.domain.usecase.userstates.RemoveUserStateUseCase

class RemovePropertyCredentialUseCase(
    private val removeUserStateUseCase: RemoveUserStateUseCase,
    private val removeUserSkillUseCase: RemoveUserSkillUseCase
) {
    suspend operator fun invoke(credential: PropertyCredential): List<PropertyCredential> {
        // Skills are removed by their id and states by the whole state object; only the list for
        // the removed kind comes back, so a caller that needs the other kind must fetch it
        // separately.
        return when (credential) {
            is PropertyCredential.Skill -> removeUserSkillUseCase.removeSkill(credential.skill.id)
                .toPropertyCredentialSkills()
            is PropertyCredential.State -> removeUserStateUseCase.removeState(credential.state)
                .toPropertyCredentialStates()
        }
    }
}
