package com.salesforce.android.smi.network.internal.dto.request.acknowledgement

import java.util.UUID
import com.squareup.moshi.JsonClass

/**
 * Marks a conversation entry as read.
 */
@JsonClass(generateAdapter = true)
internal class ReadAcknowledgeEntriesRequest(
    conversationEntryId: String,
    conversationId: UUID? = null
) : AcknowledgementEntry(
    conversationEntryId = conversationEntryId,
    conversationId = conversationId
)
