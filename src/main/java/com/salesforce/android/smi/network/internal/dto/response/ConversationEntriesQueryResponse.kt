/*
 * Wraps the list of serialized conversation entries returned by an entries query.
 */
package com.salesforce.android.smi.network.internal.dto.response

internal data class ConversationEntriesQueryResponse(
    val conversationEntries: List<ConversationEntrySerializedPayloadResponse>
)
