/*
 * Converts a RevokeTokenRequest to and from a JSON object that holds the single boolean key
 * "deregisterDevice". Reading walks every key, keeps the last valid value for that key and skips
 * all others, then builds the request. Writing always emits exactly that one key.
 */
package com.salesforce.android.smi.network.internal.dto.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RevokeTokenRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RevokeTokenRequest>() {
    /**
     * selectName returns index 0 for "deregisterDevice" and -1 for any name not listed here.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("deregisterDevice")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "deregisterDevice")

    override fun fromJson(reader: JsonReader): RevokeTokenRequest {
        var deregisterDevice: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated key overwrites the earlier value, so the last occurrence wins. An
                    // explicit JSON null makes the read fail here.
                    deregisterDevice = booleanAdapter.fromJson(reader)
                    if (deregisterDevice == null) {
                        throw Util.unexpectedNull(
                            "deregisterDevice",
                            "deregisterDevice",
                            reader
                        )
                    }
                }

                -1 -> {
                    // Unknown keys such as {"other": 1} are dropped together with their values, so
                    // extra fields do not stop the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without "deregisterDevice", including {}, fails here with a missing-property
        // error instead of defaulting to false.
        return RevokeTokenRequest(
            deregisterDevice ?: throw Util.missingProperty(
                "deregisterDevice",
                "deregisterDevice",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: RevokeTokenRequest?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("deregisterDevice")
        booleanAdapter.toJson(writer, value.deregisterDevice)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(40) {
            append("GeneratedJsonAdapter(").append("RevokeTokenRequest").append(')')
        }
    }
}
