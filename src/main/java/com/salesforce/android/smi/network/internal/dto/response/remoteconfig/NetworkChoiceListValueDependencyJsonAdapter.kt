/*
 * Reads and writes NetworkChoiceListValueDependency as a JSON object with two required string
 * keys, parentChoiceListValueId and childChoiceListValueId. fromJson matches keys through a
 * precomputed options list, so they may come in any order. Unknown keys are skipped. A JSON null
 * fails at once, while an absent key fails only after the object is closed. toJson always writes
 * the parent key and then the child key.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class NetworkChoiceListValueDependencyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkChoiceListValueDependency>() {
    /**
     * Index 0 maps to the parent id and 1 to the child id in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("parentChoiceListValueId",
        "childChoiceListValueId")

    /**
     * This single String adapter decodes and encodes both fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "parentChoiceListValueId")

    override fun fromJson(reader: JsonReader): NetworkChoiceListValueDependency {
        var parentChoiceListValueId: String? = null
        var childChoiceListValueId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key appears twice, the later value replaces the earlier one.
                0 -> parentChoiceListValueId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("parentChoiceListValueId",
                        "parentChoiceListValueId", reader)
                // A null child id throws here with the reader's current path, before the rest of
                // the object is read.
                1 -> childChoiceListValueId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("childChoiceListValueId", "childChoiceListValueId",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key leaves its local null and throws missingProperty here.
        return NetworkChoiceListValueDependency(
            parentChoiceListValueId = parentChoiceListValueId ?: throw
            Util.missingProperty("parentChoiceListValueId", "parentChoiceListValueId", reader),
            childChoiceListValueId = childChoiceListValueId ?: throw
            Util.missingProperty("childChoiceListValueId", "childChoiceListValueId", reader)
        )
    }

    /**
     * The non-null check must come first because the body reads both properties of value_.
     */
    override fun toJson(writer: JsonWriter, value_: NetworkChoiceListValueDependency?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("parentChoiceListValueId")
        stringAdapter.toJson(writer, value_.parentChoiceListValueId)
        writer.name("childChoiceListValueId")
        stringAdapter.toJson(writer, value_.childChoiceListValueId)
        writer.endObject()
    }

    /**
     * 54 is the length of "GeneratedJsonAdapter(" (21) plus the class name (32) plus the closing
     * parenthesis (1).
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("NetworkChoiceListValueDependency").append(')') }
}
