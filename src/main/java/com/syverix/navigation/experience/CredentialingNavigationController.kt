/*
 * Declares the navigation operations a credentialing flow calls to move between skills,
 * orientation, credential sections, documents, requirement checks and missing-credential screens,
 * plus home and back. Only the contract is defined here, so each implementation decides how each
 * destination is reached.
 */
package com.syverix.navigation.experience

import com.syverix.coredomain.model.credentials.CredentialsSectionType
import com.syverix.coredomain.model.credentials.RequirementCheckCredentialType
import com.syverix.coredomain.model.shift.MissingCredentials
import com.syverix.coredomain.model.shift.OrientationPacket

interface CredentialingNavigationController {
    fun navigateToSkills()
    fun navigateToSkillsSetup(hasSkills: Boolean)
    fun navigateToHome()
    fun navigateBack()
    fun navigateToOrientation(orientationPacket: OrientationPacket)
    fun navigateToCredentials()
    fun navigateToRequirementCheck(type: RequirementCheckCredentialType)
    fun navigateToSection(type: CredentialsSectionType)
    fun navigateToDocument(type: String)
    fun navigateToMissingCredentials()
    fun navigateToMissingCredentialsList(missingCredentials: MissingCredentials)
}
