/*
 * Returns the available states or skills for the given type, converted into PropertyCredential
 * entries so both kinds come back as one list type.
 */
package com.syverix.credentialing.domain.usecase.property

import com.syverix.coredomain.usecase.misc.GetAvailableStatesUseCase
import com.syverix.credentialing.domain.model.credentials.toPropertyCredentialSkills
import com.syverix.credentialing.domain.model.credentials.toPropertyCredentialStates
import com.syverix.credentialing.domain.model.property.PropertyCredential
import com.syverix.credentialing.domain.model.property.PropertyCredentialType
import com.syverix.credentialing.domain.usecase.skill.GetAvailableUserSkillsUseCase

class GetAvailablePropertyCredentialsUseCase(
    private val getAvailableStatesUseCase: GetAvailableStatesUseCase,
    private val getAvailableUserSkillsUseCase: GetAvailableUserSkillsUseCase
) {
    suspend operator fun invoke(type: PropertyCredentialType): List<PropertyCredential> {
       // STATES reads from the shared states use case through execute(), SKILLS from the skill use
       // case; each result goes through its matching toPropertyCredential mapper before it is
       // returned.
       return when(type){
           PropertyCredentialType.STATES -> getAvailableStatesUseCase.execute().toPropertyCredentialStates()
           PropertyCredentialType.SKILLS -> getAvailableUserSkillsUseCase.getAvailableSkills().toPropertyCredentialSkills()
       }
    }
}
