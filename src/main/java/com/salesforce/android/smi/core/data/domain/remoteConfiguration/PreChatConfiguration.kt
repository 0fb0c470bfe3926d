/*
 * Groups one form's visible and hidden pre-chat fields.
 */
package com.salesforce.android.smi.core.data.domain.remoteConfiguration

import com.salesforce.android.smi.network.data.domain.prechat.PreChatField

data class PreChatConfiguration(
    val formFields: List<PreChatField>,
    val hiddenFormFields: List<PreChatField>
) {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it.
     */
    val formType = FormType.PreChat
}
