// Stand-in for the chat SDK's missing interface PreChatField (the SDK is served by no registry).
// Members as the tree's implementers (InternalPreChatField, InternalChoiceListField) override and
// its readers (PreChatFormElement, PreChatConfiguration) use them; it is written to parcels, so Parcelable.
package com.salesforce.android.smi.network.data.domain.prechat

import android.os.Parcelable

interface PreChatField : Parcelable {
    val name: String
    val order: Int
    val labels: PreChatLabels
    val type: PreChatFieldType
    val required: Boolean
    val maxLength: Int
    var userInput: String
    var errorType: PreChatErrorType
    var isHidden: Boolean
    var isEditable: Boolean
    val isValid: Boolean

    fun validate(): PreChatErrorType
}
