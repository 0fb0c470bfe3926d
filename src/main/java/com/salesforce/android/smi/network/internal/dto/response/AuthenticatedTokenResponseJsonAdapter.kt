/*
 * Converts AuthenticatedTokenResponse to and from a JSON object with the keys accessToken and
 * lastEventId. Reading matches each key against a fixed option list and keeps values in nullable
 * locals. It builds the result only after the object closes, so absent keys can be reported. One
 * String adapter from the supplied Moshi serves both fields, and writing emits both keys in a
 * fixed order.
 */
package com.salesforce.android.smi.network.internal.dto.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AuthenticatedTokenResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AuthenticatedTokenResponse>() {

    /**
     * The order here sets the index selectName returns, so 0 is accessToken and 1 is lastEventId
     * in the branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("accessToken", "lastEventId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "accessToken"
    )

    override fun fromJson(reader: JsonReader): AuthenticatedTokenResponse {
        var accessToken: String? = null
        var lastEventId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may arrive in any order. For {"lastEventId":"e","accessToken":"t","x":1} the
            // branches run 1, then 0, then -1 skips x, and a repeated key keeps its last value.
            when (reader.selectName(options)) {
                0 -> accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "accessToken",
                    "accessToken",
                    reader
                )
                1 -> lastEventId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "lastEventId",
                    "lastEventId",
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
        // A key that never appeared throws here, while an explicit JSON null for a present key has
        // already thrown inside the loop.
        return AuthenticatedTokenResponse(
            accessToken = accessToken ?: throw Util.missingProperty("accessToken", "accessToken", reader),
            lastEventId = lastEventId ?: throw Util.missingProperty("lastEventId", "lastEventId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AuthenticatedTokenResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accessToken")
        stringAdapter.toJson(writer, value_.accessToken)
        writer.name("lastEventId")
        stringAdapter.toJson(writer, value_.lastEventId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AuthenticatedTokenResponse)"
}
