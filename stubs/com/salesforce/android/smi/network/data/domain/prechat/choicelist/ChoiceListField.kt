// Stand-in for the chat SDK's missing interface ChoiceListField (the SDK is served by no registry).
// A pre-chat field with the two members InternalChoiceListField overrides on top of PreChatField.
package com.salesforce.android.smi.network.data.domain.prechat.choicelist

import com.salesforce.android.smi.network.data.domain.prechat.PreChatField

interface ChoiceListField : PreChatField {
    val choiceListId: String
    val choiceList: ChoiceList?
}
