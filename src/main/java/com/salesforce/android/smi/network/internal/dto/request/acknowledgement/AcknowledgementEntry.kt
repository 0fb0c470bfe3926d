/*
 * Carries one conversation entry id for JSON. conversationId is transient and stays out of the
 * payload.
 */
package com.salesforce.android.smi.network.internal.dto.request.acknowledgement

import java.util.UUID
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal open class AcknowledgementEntry(
    val conversationEntryId: String,
    @Transient
    val conversationId: UUID? = null,
)
