// Stand-in for the chat SDK's missing enum ConversationEntryType (the SDK is served by no registry).
// The built files use it only as a type (the entry type of a serialized conversation entry).
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

enum class ConversationEntryType
