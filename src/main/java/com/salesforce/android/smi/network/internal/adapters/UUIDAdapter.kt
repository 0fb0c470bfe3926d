/*
 * Lets Moshi read and write java.util.UUID values in their canonical string form.
 */
package com.salesforce.android.smi.network.internal.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.UUID

internal class UUIDAdapter {
    @FromJson
    fun fromJson(uuid: String): UUID {
        // UUID.fromString throws IllegalArgumentException for text that is not a valid UUID.
        return UUID.fromString(uuid)
    }

    @ToJson
    fun toJson(uuid: UUID): String {
        return uuid.toString()
    }
}
