/*
 * Models pre-chat form entries as a closed set of three kinds (header, field and footer), each
 * carrying a prefixed random UUID as its itemId.
 */
package com.salesforce.android.smi.network.data.domain.prechat

import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions
import java.util.UUID

sealed class PreChatFormElement(
    override val itemId: String,
) : FormFieldItem {

    /**
     * Each new instance gets a fresh id, so equal contents never share itemId.
     */
    class Header(
        val isEnabled: Boolean
    ) : PreChatFormElement("pre-chat-header-${UUID.randomUUID()}")

    class Field(
        val preChatField: PreChatField
    ) : PreChatFormElement("pre-chat-field-${UUID.randomUUID()}")

    class Footer(
        val termsAndConditions: TermsAndConditions,
    ) : PreChatFormElement("pre-chat-footer-${UUID.randomUUID()}")

}
