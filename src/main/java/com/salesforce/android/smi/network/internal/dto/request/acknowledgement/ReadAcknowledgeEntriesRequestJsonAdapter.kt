/*
 * Reads and writes ReadAcknowledgeEntriesRequest in the same single-key format as
 * AcknowledgementEntry, an object with "conversationEntryId". Only that inherited property goes to
 * or from JSON. The transient conversationId stays null after reading and is never written.
 */
package com.salesforce.android.smi.network.internal.dto.request.acknowledgement

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ReadAcknowledgeEntriesRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReadAcknowledgeEntriesRequest>() {
    /**
     * selectName returns 0 for "conversationEntryId" and -1 for any other name, and these values
     * drive the branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("conversationEntryId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "conversationEntryId")

    @Volatile
    private var constructorRef: Constructor<ReadAcknowledgeEntriesRequest>? = null

    override fun fromJson(reader: JsonReader): ReadAcknowledgeEntriesRequest {
        var conversationEntryId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A later duplicate of the key replaces the earlier value, and an explicit
                    // null aborts the read.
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
                    // Both calls are needed: skipName consumes the unknown key and skipValue
                    // consumes its whole value, nested objects included, which keeps the reader
                    // positioned at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Built directly through the primary constructor because only one property without a
        // default is read. A missing key fails with a missing-property error.
        return ReadAcknowledgeEntriesRequest(
            conversationEntryId ?: throw Util.missingProperty(
                "conversationEntryId",
                "conversationEntryId",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: ReadAcknowledgeEntriesRequest?) {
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

    override fun toString(): String {
        return buildString(51) {
            append("GeneratedJsonAdapter(").append("ReadAcknowledgeEntriesRequest").append(')')
        }
    }
}
