/*
 * Reads and writes AcknowledgementEntry as a JSON object with the single string key
 * "conversationEntryId". Reading scans every key, keeps the last non-null value for that key and
 * skips the rest, then builds the entry with conversationId left at null. Writing emits only that
 * key.
 */
package com.salesforce.android.smi.network.internal.dto.request.acknowledgement

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AcknowledgementEntryJsonAdapter(moshi: Moshi) : JsonAdapter<AcknowledgementEntry>() {
    private val options: JsonReader.Options = JsonReader.Options.of("conversationEntryId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "conversationEntryId")

    @Volatile
    private var constructorRef: Constructor<AcknowledgementEntry>? = null

    override fun fromJson(reader: JsonReader): AcknowledgementEntry {
        var conversationEntryId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here, as in {"conversationEntryId": null}, throws instead of
                    // being stored.
                    conversationEntryId = stringAdapter.fromJson(reader)
                    if (conversationEntryId == null) {
                        throw Util.unexpectedNull(
                            "conversationEntryId",
                            "conversationEntryId",
                            reader
                        )
                    }
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, the read fails with a missing-property error, because the id
        // has no default.
        return AcknowledgementEntry(
            conversationEntryId ?: throw Util.missingProperty("conversationEntryId", "conversationEntryId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AcknowledgementEntry?) {
        // Only non-null values are accepted here. A nullable write must go through nullSafe(),
        // which handles null before this method runs.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("conversationEntryId")
        stringAdapter.toJson(writer, value.conversationEntryId)
        writer.endObject()
    }

    /**
     * Returns a fixed label that names the adapted type. The 42 only presizes the builder.
     */
    override fun toString(): String {
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("AcknowledgementEntry").append(')')
        }
    }
}
