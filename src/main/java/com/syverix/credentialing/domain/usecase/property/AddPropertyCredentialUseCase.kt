/*
 * Adds a property credential by dispatching on its subtype to either the skill or the state add
 * use case; nothing is returned to the caller.
 */
package com.syverix.credentialing.domain.usecase.property

import com.syverix.credentialing.domain.model.property.PropertyCredential
import com.syverix.credentialing.domain.usecase.skill.AddUserSkillUseCase
import com.syverix.credentialing.domain.usecase.userstates.AddUserStateUseCase

class AddPropertyCredentialUseCase(
    private val addUserSkillUseCase: AddUserSkillUseCase,
    private val addUserStateUseCase: AddUserStateUseCase
) {
    suspend operator fun invoke(credential: PropertyCredential) {
        // Only the wrapped skill or state is passed on, not the PropertyCredential wrapper itself.
        when (credential) {
            is PropertyCredential.Skill -> addUserSkillUseCase.addSkill(skill = credential.skill)
            is PropertyCredential.State -> addUserStateUseCase.addState(state = credential.state)
        }
    }
}
