/*
 * Maps each required-credential type to the string resource that explains it, so the screen can
 * show a message for each missing type.
 */
package com.syverix.credentialing.shiftdetails

import androidx.annotation.StringRes
import com.syverix.coredomain.model.shift.RequiredCredentials
import com.syverix.credentialing.R

@StringRes
internal fun RequiredCredentials.Type.toMessageResId(): Int {
    // The when has no else branch, so a new Type value will not compile until it is given a string
    // here.
    return when (this) {
        RequiredCredentials.Type.LICENSING -> R.string.credentials_required_licensing
        RequiredCredentials.Type.DOCUMENTS -> R.string.credentials_required_documents
        RequiredCredentials.Type.SKILL_ASSESSMENTS -> R.string.credentials_required_skill_assessments
        RequiredCredentials.Type.DRUG_SCREEN -> R.string.credentials_required_drug_screen
        RequiredCredentials.Type.BACKGROUND_CHECK -> R.string.credentials_required_background_check
    }
}
