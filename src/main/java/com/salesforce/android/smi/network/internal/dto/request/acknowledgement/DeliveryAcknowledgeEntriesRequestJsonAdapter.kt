/*
 * Reads and writes DeliveryAcknowledgeEntriesRequest as a JSON object with one key, "acks". Its
 * array value is handled element by element by the adapter Moshi supplies for
 * AcknowledgementEntry. conversationId is transient, so it is never written and is null after
 * every read.
 */
package com.salesforce.android.smi.network.internal.dto.request.acknowledgement

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class DeliveryAcknowledgeEntriesRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<DeliveryAcknowledgeEntriesRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("acks")

    /**
     * The parameterized List<AcknowledgementEntry> type makes Moshi build a list adapter that
     * hands each element to the AcknowledgementEntry adapter. An empty array yields an empty list.
     */
    private val listOfAcknowledgementEntryAdapter: JsonAdapter<List<AcknowledgementEntry>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                AcknowledgementEntry::class.java
            ),
            emptySet(),
            "acks"
        )

    @Volatile
    private var constructorRef: Constructor<DeliveryAcknowledgeEntriesRequest>? = null

    override fun fromJson(reader: JsonReader): DeliveryAcknowledgeEntriesRequest {
        var acks: List<AcknowledgementEntry>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    acks = listOfAcknowledgementEntryAdapter.fromJson(reader)
                    // A null "acks" value throws instead of being treated as an empty list.
                    if (acks == null) {
                        throw Util.unexpectedNull("acks", "acks", reader)
                    }
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing "acks" key fails here, while {"acks": []} is accepted and produces a request
        // with no entries.
        return DeliveryAcknowledgeEntriesRequest(
            acks = acks ?: throw Util.missingProperty("acks", "acks", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DeliveryAcknowledgeEntriesRequest?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("acks")
        // Each entry is written with only its conversationEntryId, because the element adapter
        // leaves out the transient conversationId.
        listOfAcknowledgementEntryAdapter.toJson(writer, value.acks)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(55) {
            append("GeneratedJsonAdapter(").append("DeliveryAcknowledgeEntriesRequest").append(')')
        }
    }
}
