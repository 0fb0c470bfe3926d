/*
 * Converts JSON string timestamps to Long values and back for properties annotated with
 * MessageServerTimestamp.
 */
package com.salesforce.android.smi.network.internal.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

internal class MessageTimestampsAdapter {
    @MessageServerTimestamp
    @FromJson
    fun fromJson(timestamp: String): Long {
        // Non-numeric or out-of-range text makes toLong throw NumberFormatException; "1700" gives
        // 1700L.
        return timestamp.toLong()
    }

    @ToJson
    fun toJson(@MessageServerTimestamp timestamp: Long): String {
        return timestamp.toString()
    }
}
