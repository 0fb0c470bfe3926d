/*
 * Maps each property credential type to a fixed bundle of string resource ids for the
 * property-credential screens. Callers turn a type into its bundle through toUITexts and resolve
 * each id with the usual Android string lookup. Both entries use the same resource for
 * secondaryDialogTitle, so changing that string changes both screens.
 */
package com.syverix.credentialing.propertycredential.ui

import androidx.annotation.StringRes
import com.syverix.credentialing.R
import com.syverix.credentialing.domain.model.property.PropertyCredentialType

/**
 * The texts of the property-credential screens for one kind of property: the list title, the add
 * link, the dialogs shown when a removal is refused (the last one left, or one a booked shift
 * needs), the add confirmation and the toasts. [titleResId] is the message shown once a property
 * is removed.
 */
internal enum class UITexts(
    @StringRes val title: Int,
    @StringRes val titleResId: Int,
    @StringRes val addTitle: Int,
    @StringRes val addDescription: Int,
    @StringRes val dialogTitle: Int,
    @StringRes val dialogMessage: Int,
    @StringRes val secondaryDialogTitle: Int,
    @StringRes val secondaryDialogMessage: Int,
    @StringRes val deleteErrorResId: Int,
    @StringRes val addSuccessMessage: Int,
    @StringRes val addFailedMessage: Int,
    @StringRes val confirmationTitle: Int,
    @StringRes val confirmationMessage: Int,
) {
    /**
     * String ids for the skills screens, covering the list, the add flow, the refused-removal
     * dialogs and the toasts.
     */
    SKILLS(
        title = R.string.skills,
        titleResId = R.string.skill_delete_success,
        addTitle = R.string.add_skills,
        addDescription = R.string.property_credential_add_skills_description,
        dialogTitle = R.string.skill_required_title,
        dialogMessage = R.string.skill_required_message,
        secondaryDialogTitle = R.string.cancel_shift,
        secondaryDialogMessage = R.string.skill_booked_shift_message,
        deleteErrorResId = R.string.property_credential_skill_not_deleted,
        addSuccessMessage = R.string.skill_was_added,
        addFailedMessage = R.string.skill_was_not_added,
        confirmationTitle = R.string.add_skill,
        confirmationMessage = R.string.property_credential_add_skill_message,
    ),
    /**
     * String ids for the states screens. They are laid out field for field like SKILLS, so adding
     * a constructor parameter means giving a value to both entries.
     */
    STATES(
        title = R.string.property_credential_states,
        titleResId = R.string.property_credential_state_delete_success,
        addTitle = R.string.property_credential_add_states,
        addDescription = R.string.property_credential_add_states_description,
        dialogTitle = R.string.property_credential_state_required_title,
        dialogMessage = R.string.property_credential_state_required_message,
        secondaryDialogTitle = R.string.cancel_shift,
        secondaryDialogMessage = R.string.property_credential_state_booked_shift_message,
        deleteErrorResId = R.string.property_credential_state_not_deleted,
        addSuccessMessage = R.string.state_was_added,
        addFailedMessage = R.string.state_was_not_added,
        confirmationTitle = R.string.add_state_question,
        confirmationMessage = R.string.add_state_verify_credential_message,
    ),
}

/**
 * Picks the text bundle for a credential type. The when has no else branch, so adding a
 * PropertyCredentialType constant stops compilation until a matching branch and UITexts entry
 * exist.
 */
internal fun PropertyCredentialType.toUITexts(): UITexts {
    return when (this) {
        // Each type maps to the enum entry with the same name, but the link is written out here
        // and does not come from the names.
        PropertyCredentialType.SKILLS -> UITexts.SKILLS
        PropertyCredentialType.STATES -> UITexts.STATES
    }
}
