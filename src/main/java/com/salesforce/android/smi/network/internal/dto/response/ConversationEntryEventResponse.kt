/*
 * Describes one conversation entry event: its channel key and channel type, the conversation's
 * UUID, and the serialized entry payload.
 */
package com.salesforce.android.smi.network.internal.dto.response

import java.util.UUID
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ConversationEntryEventResponse(
    val channelPlatformKey: String,
    val conversationId: UUID,
    val channelType: String,
    val conversationEntry: ConversationEntrySerializedPayloadResponse
)
