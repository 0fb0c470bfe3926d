/*
 * Reads and writes the Default variant of a pre-chat field as a JSON object. Unlike the ChoiceList
 * adapter, it carries "type" through the Moshi adapter for NetworkPreChatFieldType and has no
 * choiceListId. fromJson gathers values into nullable locals in any key order, then builds Default
 * after endObject. labels is optional, while name, order, type, required and maxLength must be
 * present and non-null. Nothing here checks which type value arrives, so a "ChoiceList" type still
 * yields a Default.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.NetworkPreChatField.Default
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkPreChatField_DefaultJsonAdapter(moshi: Moshi) :
    JsonAdapter<Default>() {
    /**
     * selectName returns positions in this list, from 0 for "name" to 5 for "maxLength", and the
     * when branches below rely on those numbers.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("name", "order", "labels", "type", "required", "maxLength")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "order")
    private val nullableNetworkPreChatLabelsAdapter: JsonAdapter<NetworkPreChatLabels> =
        moshi.adapter(NetworkPreChatLabels::class.java, emptySet(), "labels")
    private val networkPreChatFieldTypeAdapter: JsonAdapter<NetworkPreChatFieldType> =
        moshi.adapter(NetworkPreChatFieldType::class.java, emptySet(), "type")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "required")

    override fun fromJson(reader: JsonReader): Default {
        // All locals start null so that absence can be detected after the loop and reported
        // through missingProperty.
        var name: String? = null
        var order: Int? = null
        var labels: NetworkPreChatLabels? = null
        var type: NetworkPreChatFieldType? = null
        var required: Boolean? = null
        var maxLength: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> order = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("order", "order", reader)
                2 -> labels = nullableNetworkPreChatLabelsAdapter.fromJson(reader)
                // An explicit null fails at once rather than leaving type unset, because Default
                // requires a type.
                3 -> type = networkPreChatFieldTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                4 -> required = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("required", "required", reader)
                5 -> maxLength = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("maxLength", "maxLength", reader)
                -1 -> {
                    // Unknown names, including "choiceListId", are skipped together with their
                    // values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that appears twice keeps its last value. Absent required keys throw
        // missingProperty, which reports the reader's current path.
        return Default(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            order = order ?: throw Util.missingProperty("order", "order", reader),
            labels = labels,
            type = type ?: throw Util.missingProperty("type", "type", reader),
            required = required ?: throw Util.missingProperty("required", "required", reader),
            maxLength = maxLength ?: throw Util.missingProperty("maxLength", "maxLength", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Default?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("order")
        intAdapter.toJson(writer, value_.order)
        // labels is written even when null. The writer's serializeNulls setting decides whether
        // that pair is emitted.
        writer.name("labels")
        nullableNetworkPreChatLabelsAdapter.toJson(writer, value_.labels)
        writer.name("type")
        networkPreChatFieldTypeAdapter.toJson(writer, value_.type)
        writer.name("required")
        booleanAdapter.toJson(writer, value_.required)
        writer.name("maxLength")
        intAdapter.toJson(writer, value_.maxLength)
        writer.endObject()
    }

    /**
     * A capacity of 49 is exactly the result's length: 21 + 27 + 1 characters.
     */
    override fun toString(): String = StringBuilder(49).append("GeneratedJsonAdapter(")
            .append("NetworkPreChatField.Default")
            .append(')')
            .toString()
}
