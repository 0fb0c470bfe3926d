/*
 * Reads and writes TypingStartedIndicatorRequest as a JSON object with the keys "id" and
 * "entryType". Reading records in a bit mask which of these keys arrived. When both arrived, the
 * primary constructor is called; otherwise a cached reflective constructor receives the mask, so
 * the class's own defaults fill the gaps. conversationId never passes through JSON and is left at
 * its default null on every read.
 */
package com.salesforce.android.smi.network.internal.dto.request

import java.lang.reflect.Constructor
import java.util.UUID
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TypingStartedIndicatorRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<TypingStartedIndicatorRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "entryType")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val entryTypeAdapter: JsonAdapter<TypingStartedIndicatorRequest.EntryType> =
        moshi.adapter(
            TypingStartedIndicatorRequest.EntryType::class.java,
            emptySet(),
            "entryType"
        )

    @Volatile
    private var constructorRef: Constructor<TypingStartedIndicatorRequest>? = null

    override fun fromJson(reader: JsonReader): TypingStartedIndicatorRequest {
        var id: String? = null
        var entryType: TypingStartedIndicatorRequest.EntryType? = null
        // With all bits set, every constructor parameter still takes its default. Bit 1 stands for
        // id and bit 2 for entryType, matching their positions after conversationId at position 0.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    mask = mask and 2.inv()
                }

                1 -> {
                    entryType = entryTypeAdapter.fromJson(reader)
                    if (entryType == null) {
                        throw Util.unexpectedNull("entryType", "entryType", reader)
                    }
                    mask = mask and 4.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff9 is -1 with bits 1 and 2 cleared, meaning both keys were read, as in
        // {"id":"a","entryType":"TypingIndicator"}. Bit 0 stays set because conversationId is
        // never read.
        if (mask == 0xfffffff9.toInt()) {
            id as String
            entryType as TypingStartedIndicatorRequest.EntryType
            return TypingStartedIndicatorRequest(
                id = id,
                entryType = entryType
            )
        } else {
            val localConstructor: Constructor<TypingStartedIndicatorRequest>? = constructorRef
            val constructor =
                localConstructor ?: TypingStartedIndicatorRequest::class.java.getDeclaredConstructor(
                    UUID::class.java,
                    String::class.java,
                    TypingStartedIndicatorRequest.EntryType::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    constructorRef = it
                }
            // If only {"id":"a"} arrives, the mask is 0xfffffffd, so entryType takes its default
            // TypingStartedIndicator. For {} the mask stays -1 and id becomes a random UUID
            // string. The trailing null fills the marker parameter.
            return constructor.newInstance(null, id, entryType, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: TypingStartedIndicatorRequest?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("entryType")
        entryTypeAdapter.toJson(writer, value.entryType)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(51) {
            append("GeneratedJsonAdapter(").append("TypingStartedIndicatorRequest").append(')')
        }
    }
}
