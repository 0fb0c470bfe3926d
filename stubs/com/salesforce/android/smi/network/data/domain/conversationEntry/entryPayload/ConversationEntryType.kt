// Stand-in for the chat SDK's missing enum ConversationEntryType (the SDK is served by no registry).
// The entry type of a serialized conversation entry, read by name; the tree names only Message.
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

enum class ConversationEntryType {
    Message
}
