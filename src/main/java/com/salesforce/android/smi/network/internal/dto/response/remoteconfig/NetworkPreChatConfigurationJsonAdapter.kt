/*
 * Converts the pre-chat form configuration between JSON and NetworkPreChatConfiguration with
 * Moshi. fromJson reads the object's keys once and holds each known value in a nullable local. It
 * builds the result only after endObject, so the order of keys in the JSON does not matter. The
 * two field lists share one list adapter, and each element is handled by whatever adapter this
 * Moshi instance supplies for NetworkPreChatField. toJson writes the three keys back in a fixed
 * order.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NetworkPreChatConfigurationJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkPreChatConfiguration>() {
    /**
     * selectName returns an index from this list: 0 for formType, 1 for formFields, 2 for
     * hiddenFormFields. Reordering it means changing the when branches to match.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("formType", "formFields", "hiddenFormFields")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "formType")
    private val listOfNetworkPreChatFieldAdapter: JsonAdapter<List<NetworkPreChatField>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, NetworkPreChatField::class.java), emptySet(), "formFields")

    override fun fromJson(reader: JsonReader): NetworkPreChatConfiguration {
        // Every local starts null so that, after the loop, a key that was never seen can be told
        // apart from one that was parsed.
        var formType: String? = null
        var formFields: List<NetworkPreChatField>? = null
        var hiddenFormFields: List<NetworkPreChatField>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> formType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("formType", "formType", reader)
                1 -> formFields = listOfNetworkPreChatFieldAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("formFields", "formFields", reader)
                2 -> hiddenFormFields = listOfNetworkPreChatFieldAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("hiddenFormFields", "hiddenFormFields", reader)
                -1 -> {
                    // Keys not in options give -1, and both the name and the value are consumed,
                    // so extra fields in the response do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key present with a null value has already thrown in the loop, while an absent key
        // throws here. A repeated key keeps its last value.
        return NetworkPreChatConfiguration(
            formType = formType ?: throw Util.missingProperty("formType", "formType", reader),
            formFields = formFields ?: throw Util.missingProperty("formFields", "formFields", reader),
            hiddenFormFields = hiddenFormFields ?: throw Util.missingProperty("hiddenFormFields",
                    "hiddenFormFields", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkPreChatConfiguration?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("formType")
        stringAdapter.toJson(writer, value_.formType)
        writer.name("formFields")
        listOfNetworkPreChatFieldAdapter.toJson(writer, value_.formFields)
        writer.name("hiddenFormFields")
        listOfNetworkPreChatFieldAdapter.toJson(writer, value_.hiddenFormFields)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(49).append("GeneratedJsonAdapter(")
            .append("NetworkPreChatConfiguration")
            .append(')')
            .toString()
}
