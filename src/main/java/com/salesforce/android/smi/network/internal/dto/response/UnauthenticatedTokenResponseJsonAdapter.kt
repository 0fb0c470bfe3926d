/*
 * Converts UnauthenticatedTokenResponse to and from a JSON object with three required string keys:
 * accessToken, refreshToken and lastEventId. fromJson looks each key up in options, decodes it
 * with one shared String adapter, and collects the values in nullable locals that are checked only
 * after the object ends. Keys not in options are skipped with their values, a JSON null for a
 * known key throws immediately, and an absent key throws once the object is closed. toJson writes
 * all three keys in the same order.
 */
package com.salesforce.android.smi.network.internal.dto.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [UnauthenticatedTokenResponse].
 */
internal class UnauthenticatedTokenResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UnauthenticatedTokenResponse>() {
    /**
     * Positions here are the indices 0, 1 and 2 matched in fromJson, so reordering this list
     * without the cases would swap the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "accessToken",
        "refreshToken",
        "lastEventId",
    )

    /**
     * The same String adapter decodes and encodes all three properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "accessToken")

    override fun fromJson(reader: JsonReader): UnauthenticatedTokenResponse {
        var accessToken: String? = null
        var refreshToken: String? = null
        var lastEventId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the value read earlier, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "accessToken",
                    "accessToken",
                    reader
                )
                1 -> refreshToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "refreshToken",
                    "refreshToken",
                    reader
                )
                2 -> lastEventId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "lastEventId",
                    "lastEventId",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name is skipped before its value, which may be any JSON type.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are reported in argument order, so input with only lastEventId names
        // accessToken as missing.
        return UnauthenticatedTokenResponse(
            accessToken = accessToken ?: throw Util.missingProperty("accessToken", "accessToken", reader),
            refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken", "refreshToken", reader),
            lastEventId = lastEventId ?: throw Util.missingProperty("lastEventId", "lastEventId", reader)
        )
    }

    /**
     * A null value throws; only a nullSafe wrapper writes JSON null.
     */
    override fun toJson(writer: JsonWriter, value: UnauthenticatedTokenResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("accessToken")
        stringAdapter.toJson(writer, value.accessToken)
        writer.name("refreshToken")
        stringAdapter.toJson(writer, value.refreshToken)
        writer.name("lastEventId")
        stringAdapter.toJson(writer, value.lastEventId)
        writer.endObject()
    }

    /**
     * Fixed label naming the handled type, used for debugging output.
     */
    override fun toString(): String = "GeneratedJsonAdapter(UnauthenticatedTokenResponse)"
}
