/*
 * Converts a JSON object holding a single "display" string into NetworkPreChatLabels and back,
 * using Moshi. fromJson matches each key against a one-name options table, keeps the last value
 * seen for "display" and skips every other key. It builds the object only after the closing brace
 * is consumed. toJson writes the same single field.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [NetworkPreChatLabels].
 */
class NetworkPreChatLabelsJsonAdapter(moshi: Moshi) :
    JsonAdapter<NetworkPreChatLabels>() {
    /**
     * This is the prebuilt key table for selectName: index 0 is "display", and any other key
     * yields -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("display")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "display")

    override fun fromJson(reader: JsonReader): NetworkPreChatLabels {
        reader.beginObject()
        var display: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for "display" fails at once through Util.unexpectedNull instead of
                // being stored.
                0 -> display = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "display",
                    "display",
                    reader
                )
                -1 -> {
                    // Unknown keys and their values, however deeply nested, are skipped, so extra
                    // fields in the payload do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If "display" never appeared, the local is still null and Util.missingProperty throws.
        return NetworkPreChatLabels(
            display = display ?: throw Util.missingProperty("display", "display", reader)
        )
    }


    override fun toJson(writer: JsonWriter, value_: NetworkPreChatLabels?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("display")
        stringAdapter.toJson(writer, value_.display)
        writer.endObject()
    }

    /**
     * The capacity 42 is the exact length of "GeneratedJsonAdapter(NetworkPreChatLabels)", which
     * is 21 + 20 + 1 characters.
     */
    override fun toString(): String {
        return StringBuilder(42)
            .append("GeneratedJsonAdapter(")
            .append("NetworkPreChatLabels")
            .append(')')
            .toString()
    }
}
