/*
 * Converts between a JSON object and ConversationEntrySerializedPayloadResponse using Moshi's
 * streaming reader and writer. fromJson matches each key against the options table, decodes its
 * value with one of four delegate adapters taken from the Moshi instance at construction, and
 * holds results in nullable locals until the object ends. toJson writes the same seven keys back
 * in a fixed order, using the JSON names entryPayload and transcriptedTimestamp for the properties
 * payload and timestamp. Unknown keys are skipped, while a null or absent value for any property
 * throws.
 */
package com.salesforce.android.smi.network.internal.dto.response

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter for [ConversationEntrySerializedPayloadResponse].
 */
@Suppress("unused")
class ConversationEntrySerializedPayloadResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ConversationEntrySerializedPayloadResponse>() {

    override fun toString(): String = "GeneratedJsonAdapter($NAME)"

    /**
     * Each local stays null until its key is read; if a key appears twice, the later value
     * overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): ConversationEntrySerializedPayloadResponse {
        var senderDisplayName: String? = null
        var sender: CoreParticipant? = null
        var payload: String? = null
        var entryType: ConversationEntryType? = null
        var identifier: String? = null
        var clientTimestamp: Long? = null
        var timestamp: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's position in options, so cases 0 to 6 must follow that
            // list's order; for example "entryPayload" is index 2 and fills payload.
            when (reader.selectName(options)) {
                0 -> {
                    senderDisplayName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("senderDisplayName", "senderDisplayName", reader)
                }

                1 -> {
                    sender = coreParticipantAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sender", "sender", reader)
                }

                2 -> {
                    // The JSON key is entryPayload, so the error reports both the property name
                    // payload and that key.
                    payload = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("payload", "entryPayload", reader)
                }

                3 -> {
                    entryType = conversationEntryTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("entryType", "entryType", reader)
                }

                4 -> {
                    identifier = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("identifier", "identifier", reader)
                }

                5 -> {
                    clientTimestamp = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("clientTimestamp", "clientTimestamp", reader)
                }

                6 -> {
                    // Read from the key transcriptedTimestamp; an explicit JSON null throws here
                    // rather than leaving timestamp unset.
                    timestamp = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("timestamp", "transcriptedTimestamp", reader)
                }

                -1 -> {
                    // -1 means the key is not in options; skipping the name and then its whole
                    // value, nested objects included, leaves the reader at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Required properties still null after the object ends throw missingProperty, checked in
        // argument order, so with both sender and identifier absent the error names sender.
        @Suppress("USELESS_CAST")
        return ConversationEntrySerializedPayloadResponse(
            senderDisplayName = senderDisplayName
                ?: throw Util.missingProperty("senderDisplayName", "senderDisplayName", reader),
            sender = sender
                ?: throw Util.missingProperty("sender", "sender", reader),
            payload = payload
                ?: throw Util.missingProperty("payload", "entryPayload", reader),
            entryType = entryType
                ?: throw Util.missingProperty("entryType", "entryType", reader),
            identifier = identifier
                ?: throw Util.missingProperty("identifier", "identifier", reader),
            clientTimestamp = clientTimestamp
                ?: throw Util.missingProperty("clientTimestamp", "clientTimestamp", reader),
            timestamp = timestamp
                ?: throw Util.missingProperty("timestamp", "transcriptedTimestamp", reader)
        ) as ConversationEntrySerializedPayloadResponse
    }

    /**
     * Every property is written, none omitted; a null value throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: ConversationEntrySerializedPayloadResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("senderDisplayName")
        stringAdapter.toJson(writer, value.senderDisplayName)
        writer.name("sender")
        coreParticipantAdapter.toJson(writer, value.sender)
        writer.name("entryPayload")
        stringAdapter.toJson(writer, value.payload)
        writer.name("entryType")
        conversationEntryTypeAdapter.toJson(writer, value.entryType)
        writer.name("identifier")
        stringAdapter.toJson(writer, value.identifier)
        writer.name("clientTimestamp")
        longAdapter.toJson(writer, value.clientTimestamp)
        writer.name("transcriptedTimestamp")
        longAdapter.toJson(writer, value.timestamp)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<ConversationEntrySerializedPayloadResponse>? = null

    /**
     * Names are the JSON keys, not the Kotlin property names; their order fixes the indices used
     * in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "senderDisplayName",
            "sender",
            "entryPayload",
            "entryType",
            "identifier",
            "clientTimestamp",
            "transcriptedTimestamp"
        )

    /**
     * One String adapter serves senderDisplayName, entryPayload and identifier; the last argument
     * only labels the lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "senderDisplayName")
    private val coreParticipantAdapter: JsonAdapter<CoreParticipant> = moshi.adapter(CoreParticipant::class.java, emptySet(), "sender")
    private val conversationEntryTypeAdapter: JsonAdapter<ConversationEntryType> = moshi.adapter(ConversationEntryType::class.java, emptySet(), "entryType")
    /**
     * The primitive long type is looked up; javaPrimitiveType is non-null for Long, so the !!
     * cannot fail.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "clientTimestamp")
}

/**
 * Used by toString to label the adapter.
 */
private const val NAME = "ConversationEntrySerializedPayloadResponse"
