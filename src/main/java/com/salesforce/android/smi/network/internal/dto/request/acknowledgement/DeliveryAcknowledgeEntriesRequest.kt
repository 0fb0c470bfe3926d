package com.salesforce.android.smi.network.internal.dto.request.acknowledgement

import java.util.UUID
import com.squareup.moshi.JsonClass

/**
 * Acknowledges delivery of a list of conversation entries.
 */
@JsonClass(generateAdapter = true)
internal data class DeliveryAcknowledgeEntriesRequest(
    val acks: List<AcknowledgementEntry>,
    @Transient
    val conversationId: UUID? = null,
)
