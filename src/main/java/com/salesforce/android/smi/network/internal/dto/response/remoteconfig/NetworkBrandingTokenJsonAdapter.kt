/*
 * Reads and writes NetworkBrandingToken as a JSON object with Moshi. fromJson walks the object
 * once, matching keys against a fixed options table, and builds the token only if "n" was present
 * and non-null, while "v" may be absent or null. toJson writes both keys in the same order each
 * time, including "v" when it is null.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

internal class NetworkBrandingTokenJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkBrandingToken>() {
    /**
     * selectName returns these positions, 0 for "n" and 1 for "v", so their order must match the
     * when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("n", "v")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "n")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "v")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("NetworkBrandingToken").append(')')
    }

    override fun fromJson(reader: JsonReader): NetworkBrandingToken {
        var n: String? = null
        var v: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A key not in options gives -1; skipping both the name and its value lets
                    // extra fields pass without error.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null for "n" fails here, while a missing "n" fails later, after
                // endObject.
                0 -> n = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("n", "n",
                        reader)
                1 -> v = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return NetworkBrandingToken(
                n = n ?: throw Util.missingProperty("n", "n", reader),
                v = v
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkBrandingToken?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("n")
        stringAdapter.toJson(writer, value_.n)
        writer.name("v")
        nullableStringAdapter.toJson(writer, value_.v)
        writer.endObject()
    }
}
