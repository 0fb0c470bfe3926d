/*
 * Reads and writes the ChoiceList variant of a pre-chat field as a JSON object. fromJson gathers
 * up to six values into nullable locals while scanning keys, then builds ChoiceList. It fails if
 * any key other than labels is absent or explicitly null. The type property is never read or
 * written, because ChoiceList fixes it itself, so a "type" key in the input is skipped like any
 * unknown key. name and choiceListId share one String adapter, and order and maxLength share one
 * Int adapter.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.NetworkPreChatField.ChoiceList
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkPreChatField_ChoiceListJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChoiceList>() {
    /**
     * The position in this list is the index selectName returns, and the when below depends on it:
     * for example, "maxLength" yields 4 and "choiceListId" yields 5.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("name", "order", "labels", "required", "maxLength", "choiceListId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "order")
    /**
     * labels is the only optional property: it stays null when the key is absent or when its value
     * is null, and no error is raised.
     */
    private val nullableNetworkPreChatLabelsAdapter: JsonAdapter<NetworkPreChatLabels> =
        moshi.adapter(NetworkPreChatLabels::class.java, emptySet(), "labels")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "required")

    override fun fromJson(reader: JsonReader): ChoiceList {
        var name: String? = null
        var order: Int? = null
        var labels: NetworkPreChatLabels? = null
        var required: Boolean? = null
        var maxLength: Int? = null
        var choiceListId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> order = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("order", "order", reader)
                2 -> labels = nullableNetworkPreChatLabelsAdapter.fromJson(reader)
                3 -> required = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("required", "required", reader)
                4 -> maxLength = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("maxLength", "maxLength", reader)
                5 -> choiceListId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("choiceListId", "choiceListId", reader)
                -1 -> {
                    // This branch covers every name outside options, including "type". The name
                    // and the value are both consumed so the reader stays on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent required keys throw here, after endObject. For example,
        // {"name":"x","order":1,"required":true,"maxLength":80} fails on choiceListId.
        return ChoiceList(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            order = order ?: throw Util.missingProperty("order", "order", reader),
            labels = labels,
            required = required ?: throw Util.missingProperty("required", "required", reader),
            maxLength = maxLength ?: throw Util.missingProperty("maxLength", "maxLength", reader),
            choiceListId = choiceListId ?: throw Util.missingProperty("choiceListId", "choiceListId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChoiceList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("order")
        intAdapter.toJson(writer, value_.order)
        // labels is written even when it is null. Whether the pair then appears in the output
        // depends on the writer's serializeNulls setting.
        writer.name("labels")
        nullableNetworkPreChatLabelsAdapter.toJson(writer, value_.labels)
        writer.name("required")
        booleanAdapter.toJson(writer, value_.required)
        writer.name("maxLength")
        intAdapter.toJson(writer, value_.maxLength)
        writer.name("choiceListId")
        stringAdapter.toJson(writer, value_.choiceListId)
        writer.endObject()
    }

    /**
     * A capacity of 52 matches the length of the built string: 21 + 30 + 1 characters.
     */
    override fun toString(): String = StringBuilder(52).append("GeneratedJsonAdapter(")
            .append("NetworkPreChatField.ChoiceList")
            .append(')')
            .toString()
}
