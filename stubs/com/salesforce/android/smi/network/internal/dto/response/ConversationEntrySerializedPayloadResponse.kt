// Stand-in for the chat SDK's missing class ConversationEntrySerializedPayloadResponse (the SDK is served by no registry).
// The seven values ConversationEntrySerializedPayloadResponseJsonAdapter builds it from and writes; marked
// for generated adapters, so Moshi finds that adapter by its name.
package com.salesforce.android.smi.network.internal.dto.response

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConversationEntrySerializedPayloadResponse(
    val senderDisplayName: String,
    val sender: CoreParticipant,
    val payload: String,
    val entryType: ConversationEntryType,
    val identifier: String,
    val clientTimestamp: Long,
    val timestamp: Long
)
