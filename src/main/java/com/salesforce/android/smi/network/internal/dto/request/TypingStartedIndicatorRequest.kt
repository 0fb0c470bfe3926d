/*
 * Describes a typing-started payload. id defaults to a fresh random UUID string and entryType to
 * TypingStartedIndicator, while the transient conversationId stays out of JSON.
 */
package com.salesforce.android.smi.network.internal.dto.request

import java.util.UUID
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class TypingStartedIndicatorRequest(
    @Transient
    val conversationId: UUID? = null,
    val id: String = UUID.randomUUID().toString(),
    val entryType: EntryType = EntryType.TypingStartedIndicator,
) {
    internal enum class EntryType {
        TypingIndicator,
        TypingStartedIndicator
    }
}
