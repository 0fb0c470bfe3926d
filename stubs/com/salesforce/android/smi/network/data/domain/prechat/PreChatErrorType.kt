// Stand-in for the chat SDK's missing enum PreChatErrorType (the SDK is served by no registry).
// The constants the tree's pre-chat fields return and read back by name.
package com.salesforce.android.smi.network.data.domain.prechat

enum class PreChatErrorType {
    None,
    RequiredField,
    MaxLength,
    EmailFormat,
    NumberFormat
}
