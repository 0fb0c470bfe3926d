/*
 * Maps NetworkTermsAndConditions to and from a JSON object with three keys. Only
 * "isTermsAndConditionsEnabled" is mandatory and non-nullable, and it is read through a primitive
 * boolean adapter. "isTermsAndConditionsRequired" and "label" go through nullable adapters, so a
 * JSON null or a missing key leaves them null. The three adapters are fetched once per instance
 * and shared by fromJson and toJson.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [NetworkTermsAndConditions].
 */
class NetworkTermsAndConditionsJsonAdapter(moshi: Moshi) :
    JsonAdapter<NetworkTermsAndConditions>() {
    /**
     * selectName indices follow this order: 0 for the enabled flag, 1 for the required flag and 2
     * for the label; any other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "isTermsAndConditionsEnabled",
        "isTermsAndConditionsRequired",
        "label"
    )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType, emptySet(),
        "isTermsAndConditionsEnabled"
    )
    /**
     * javaObjectType gives the boxed Boolean adapter, which lets this field carry null, unlike
     * booleanAdapter.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(), "isTermsAndConditionsRequired"
    )
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "label")

    override fun fromJson(reader: JsonReader): NetworkTermsAndConditions {
        reader.beginObject()
        var isTermsAndConditionsEnabled: Boolean? = null
        var isTermsAndConditionsRequired: Boolean? = null
        var label: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> isTermsAndConditionsEnabled = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "isTermsAndConditionsEnabled",
                        "isTermsAndConditionsEnabled",
                        reader
                    )
                // There is no null check here. A JSON null and an absent key both end as null in
                // the result, so the two cases cannot be told apart afterwards.
                1 -> isTermsAndConditionsRequired =
                    nullableBooleanAdapter.fromJson(reader)
                2 -> label = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Skipping unknown keys keeps parsing working when the payload carries fields
                    // this class does not declare.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"isTermsAndConditionsEnabled":true} parses to (true, null, null).
        // {"label":"x"} throws from Util.missingProperty because the enabled flag was never set.
        return NetworkTermsAndConditions(
            isTermsAndConditionsEnabled = isTermsAndConditionsEnabled
                ?: throw Util.missingProperty(
                    "isTermsAndConditionsEnabled",
                    "isTermsAndConditionsEnabled",
                    reader
                ),
            isTermsAndConditionsRequired = isTermsAndConditionsRequired,
            label = label
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkTermsAndConditions?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isTermsAndConditionsEnabled")
        booleanAdapter.toJson(writer, value_.isTermsAndConditionsEnabled)
        // Null optional values are still passed to their adapters after the name is written, so
        // how they appear depends on the writer's null handling.
        writer.name("isTermsAndConditionsRequired")
        nullableBooleanAdapter.toJson(
            writer,
            value_.isTermsAndConditionsRequired
        )
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.endObject()
    }

    override fun toString(): String {
        // 47 equals the length of "GeneratedJsonAdapter(NetworkTermsAndConditions)", which is 21 +
        // 25 + 1 characters.
        return StringBuilder(47)
            .append("GeneratedJsonAdapter(")
            .append("NetworkTermsAndConditions")
            .append(')')
            .toString()
    }
}
