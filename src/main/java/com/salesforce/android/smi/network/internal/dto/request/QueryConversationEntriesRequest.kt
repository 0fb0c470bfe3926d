/*
 * Query options for conversation entries: by default up to 100 entries, any entry type, no time
 * bounds, read from the end.
 */
package com.salesforce.android.smi.network.internal.dto.request

internal data class QueryConversationEntriesRequest(
    val limit: Int = 100,
    val entryTypeFilter: List<String>? = null,
    val startTimestamp: Long? = null,
    val endTimestamp: Long? = null,
    val direction: QueryDirection = QueryDirection.FromEnd,
) {
    companion object {
        enum class QueryDirection {
            FromStart,
            FromEnd
        }
    }
}
