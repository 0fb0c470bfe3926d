/*
 * Reads and writes NetworkChoiceList as a JSON object with the keys choiceListId and
 * choiceListValues through Moshi. fromJson takes keys in any order into nullable locals and hands
 * each value to a delegate adapter resolved from the Moshi instance at construction. The result is
 * built only after the whole object is consumed, so an absent key is reported only then. toJson
 * writes both keys in a fixed order.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [NetworkChoiceList].
 */
public class NetworkChoiceListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkChoiceList>() {
    /**
     * selectName returns the index in this list, 0 for choiceListId and 1 for choiceListValues, so
     * reordering the names would swap the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("choiceListId",
        "choiceListValues")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "choiceListId")

    /**
     * Each element is converted by whatever adapter Moshi resolves for NetworkChoiceListValues.
     */
    private val listOfNetworkChoiceListValuesAdapter:
            JsonAdapter<List<NetworkChoiceListValues>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            NetworkChoiceListValues::class.java), emptySet(), "choiceListValues")

    override fun fromJson(reader: JsonReader): NetworkChoiceList {
        var choiceListId: String? = null
        var choiceListValues: List<NetworkChoiceListValues>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once, while a key that is absent is caught
                // only after endObject.
                0 -> choiceListId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "choiceListId", "choiceListId", reader)
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                1 -> choiceListValues = listOfNetworkChoiceListValuesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("choiceListValues", "choiceListValues", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Either local is still null only if its key never appeared.
        return NetworkChoiceList(
            choiceListId = choiceListId ?: throw Util.missingProperty("choiceListId", "choiceListId", reader),
            choiceListValues = choiceListValues ?: throw Util.missingProperty("choiceListValues", "choiceListValues", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkChoiceList?) {
        // A null value is rejected instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("choiceListId")
        stringAdapter.toJson(writer, value_.choiceListId)
        writer.name("choiceListValues")
        listOfNetworkChoiceListValuesAdapter.toJson(writer, value_.choiceListValues)
        writer.endObject()
    }

    /**
     * The capacity 39 is the exact length of the string built below.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("NetworkChoiceList").append(')') }
}
