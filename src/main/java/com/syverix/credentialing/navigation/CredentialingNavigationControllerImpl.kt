/*
 * Turns credentialing navigation requests into Jetpack Navigation calls on the NavController of
 * the fragment passed in. Most methods wrap an action id, plus a Safe Args bundle where the
 * destination takes arguments, in a NavDirections built on the spot. They then hand it to the
 * imported navigateSafely extension under its alias. Skills setup checks a feature flag on every
 * call: when it is on, it goes through deep-link requests from the factory; when it is off, it
 * goes to the property credential screen with SKILLS.
 */
package com.syverix.credentialing.navigation

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.syverix.coredomain.model.credentials.CredentialsSectionType
import com.syverix.coredomain.model.credentials.RequirementCheckCredentialType
import com.syverix.coredomain.model.shift.MissingCredentials
import com.syverix.coredomain.model.shift.OrientationPacket
import com.syverix.identity.navigateSafely as navigateWithDirections
import com.syverix.credentialing.R
import com.syverix.credentialing.documents.list.DocumentsListFragmentArgs
import com.syverix.credentialing.domain.model.property.PropertyCredentialType
import com.syverix.credentialing.list.CredentialsListFragmentArgs
import com.syverix.credentialing.propertycredential.PropertyCredentialFragmentArgs
import com.syverix.credentialing.requirementcheck.RequirementCheckFragmentArgs
import com.syverix.credentialing.shiftdetails.MissingCredentialsFragmentArgs
import com.syverix.credentialing.shiftdetails.OrientationModalFragmentArgs
import com.syverix.experimentation.domain.Experimentation
import com.syverix.experimentation.domain.FeatureFlag
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.navigation.deeplink.NavDeepLinkRequestFactory
import com.syverix.navigation.experience.CredentialingNavigationController
import com.syverix.uiToolkit.buildNavOptions
import androidx.navigation.NavDirections

@ExcludeFromJacocoGeneratedReport
class CredentialingNavigationControllerImpl(
    fragment: Fragment,
    private val experimentation: Experimentation,
    private val navDeepLinkRequestFactory: NavDeepLinkRequestFactory,
) : CredentialingNavigationController {

    /**
     * Resolved on first use, not at construction, so the fragment only needs to sit in a
     * navigation host by the first navigation call. The same controller is then reused for every
     * later call.
     */
    private val navController by lazy { fragment.findNavController() }

    /**
     * Arguments default to Bundle.EMPTY for actions whose destinations take none, such as the home
     * and licensure info actions.
     */
    private fun createNavDirection(@IdRes navActionId: Int, arguments: Bundle = Bundle.EMPTY) = object : NavDirections {
        override val actionId: Int get() = navActionId
        override val arguments: Bundle get() = arguments
    }

    override fun navigateBack() {
        // The Boolean from popBackStack is ignored, so a call with nothing left to pop has no
        // further effect here.
        navController.popBackStack()
    }

    override fun navigateToSection(type: CredentialsSectionType) {
        navController.navigateWithDirections(createNavDirection(R.id.action_credentials_list_screen, CredentialsListFragmentArgs(type).toBundle()))
    }

    override fun navigateToCredentials() {
        // Always opens the property credential screen with STATES; navigateToSkillsSetup reuses
        // the same action with SKILLS.
        navController.navigateWithDirections(
            createNavDirection(R.id.action_property_credential_screen, PropertyCredentialFragmentArgs(PropertyCredentialType.STATES).toBundle())
        )
    }

    override fun navigateToRequirementCheck(type: RequirementCheckCredentialType) {
        navController.navigateWithDirections(createNavDirection(R.id.action_requirement_check_screen, RequirementCheckFragmentArgs(type).toBundle()))
    }

    override fun navigateToOrientation(orientationPacket: OrientationPacket) {
        navController.navigateWithDirections(createNavDirection(R.id.action_orientation_modal, OrientationModalFragmentArgs(orientationPacket).toBundle()))
    }

    override fun navigateToHome() {
        navController.navigateWithDirections(createNavDirection(R.id.action_OAI_loading_screen))
    }

    override fun navigateToDocument(type: String) {
        navController.navigateWithDirections(createNavDirection(R.id.action_documents_list_screen, DocumentsListFragmentArgs(type).toBundle()))
    }

    override fun navigateToSkills() {
        // Passes no arguments. This public overload has no parameters and is separate from the
        // private navigateToSkills(Boolean), which uses deep links.
        navController.navigateWithDirections(createNavDirection(R.id.action_W9_form_screen))
    }

    override fun navigateToSkillsSetup(hasSkills: Boolean) {
        // The flag is read on each call, so a flag change takes effect on the next navigation
        // without rebuilding this controller.
        if (experimentation.isFeatureEnabled(FeatureFlag.SKILLS_YEARS_OF_EXPERIENCE)) {
            // The Boolean argument picks the private overload below, not the public one with no
            // parameters.
            navigateToSkills(hasSkills)
        } else {
            navController.navigateWithDirections(
                createNavDirection(R.id.action_property_credential_screen, PropertyCredentialFragmentArgs(PropertyCredentialType.SKILLS).toBundle())
            )
        }
    }

    override fun navigateToMissingCredentials() {
        navController.navigateWithDirections(createNavDirection(R.id.action_licensure_info_screen))
    }

    override fun navigateToMissingCredentialsList(missingCredentials: MissingCredentials) {
        navController.navigateWithDirections(createNavDirection(R.id.action_missing_credentials, MissingCredentialsFragmentArgs(missingCredentials).toBundle()))
    }

    /**
     * Navigates by deep-link request with navController.navigate directly, without the
     * navigateWithDirections wrapper used elsewhere.
     */
    private fun navigateToSkills(hasSkills: Boolean) {
        if (hasSkills) {
            // With hasSkills true, opens the skill list link and applies the nav options from
            // buildNavOptions.
            navController.navigate(
                navDeepLinkRequestFactory.buildDeepLinkRequest(R.string.in_app_deeplink_skill_list),
                buildNavOptions()
            )
        } else {
            // With hasSkills false, opens the add-skill link with no nav options, so the graph's
            // defaults apply.
            navController.navigate(
                navDeepLinkRequestFactory.buildDeepLinkRequest(R.string.in_app_deeplink_add_skill),
            )
        }
    }

}
