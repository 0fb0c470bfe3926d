/*
 * Reads and writes ErrorBody as a JSON object with a single required string key, message. fromJson
 * keeps the last message seen, skips any other key with its value, and throws if message is null
 * or absent; toJson throws on a null value and otherwise writes only message.
 */
package com.salesforce.android.smi.network.internal.dto.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [ErrorBody].
 */
internal class ErrorBodyJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "message",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")

    override fun fromJson(reader: JsonReader): ErrorBody {
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for message throws at once instead of falling through to the
                // missing-property check.
                0 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "message",
                    "message",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value too keeps the reader aligned with the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For input such as {} the loop ends with message still null, so missingProperty is
        // thrown.
        return ErrorBody(message = message ?: throw Util.missingProperty("message", "message", reader))
    }

    override fun toJson(writer: JsonWriter, value: ErrorBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ErrorBody)"
}
