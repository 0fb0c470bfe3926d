/*
 * Converts ConversationEntryEventResponse to and from a JSON object with four required keys.
 * Reading matches each key against a fixed option list, stores values in nullable locals and skips
 * unknown keys. It constructs the event only after the object closes. Strings, the UUID and the
 * nested entry payload each go through an adapter fetched once from the supplied Moshi, and
 * writing emits the four keys in a fixed order.
 */
package com.salesforce.android.smi.network.internal.dto.response

import java.util.UUID
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ConversationEntryEventResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConversationEntryEventResponse>() {

    /**
     * Position in this list is the index selectName returns, so the branches 0 to 3 must follow
     * this order. Reordering it without changing them would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "channelPlatformKey",
        "conversationId",
        "channelType",
        "conversationEntry"
    )

    /**
     * Reused for both channelPlatformKey and channelType.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "channelPlatformKey"
    )

    /**
     * The supplied Moshi must be able to provide a UUID adapter, since this lookup runs as soon as
     * this adapter is constructed.
     */
    private val uUIDAdapter: JsonAdapter<UUID> = moshi.adapter(
        UUID::class.java,
        emptySet(),
        "conversationId"
    )

    private val conversationEntrySerializedPayloadResponseAdapter: JsonAdapter<ConversationEntrySerializedPayloadResponse> = moshi.adapter(
        ConversationEntrySerializedPayloadResponse::class.java,
        emptySet(),
        "conversationEntry"
    )

    override fun fromJson(reader: JsonReader): ConversationEntryEventResponse {
        var channelPlatformKey: String? = null
        var conversationId: UUID? = null
        var channelType: String? = null
        var conversationEntry: ConversationEntrySerializedPayloadResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Keys can arrive in any order, and a repeated key keeps its last value. For example,
            // channelType followed by conversationId runs branch 2 and then branch 1.
            when (reader.selectName(options)) {
                0 -> channelPlatformKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "channelPlatformKey",
                    "channelPlatformKey",
                    reader
                )
                1 -> conversationId = uUIDAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "conversationId",
                    "conversationId",
                    reader
                )
                2 -> channelType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "channelType",
                    "channelType",
                    reader
                )
                // The nested payload is parsed by its own adapter, so errors inside the entry come
                // out of this call.
                3 -> conversationEntry = conversationEntrySerializedPayloadResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "conversationEntry",
                    "conversationEntry",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys throw here, checked in parameter order, so only the first absent key is
        // reported. A JSON null for a present key has already thrown in the loop.
        return ConversationEntryEventResponse(
            channelPlatformKey = channelPlatformKey ?: throw Util.missingProperty("channelPlatformKey", "channelPlatformKey", reader),
            conversationId = conversationId ?: throw Util.missingProperty("conversationId", "conversationId", reader),
            channelType = channelType ?: throw Util.missingProperty("channelType", "channelType", reader),
            conversationEntry = conversationEntry ?: throw Util.missingProperty("conversationEntry", "conversationEntry", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ConversationEntryEventResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channelPlatformKey")
        stringAdapter.toJson(writer, value_.channelPlatformKey)
        writer.name("conversationId")
        uUIDAdapter.toJson(writer, value_.conversationId)
        writer.name("channelType")
        stringAdapter.toJson(writer, value_.channelType)
        writer.name("conversationEntry")
        conversationEntrySerializedPayloadResponseAdapter.toJson(writer, value_.conversationEntry)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ConversationEntryEventResponse)"
}
