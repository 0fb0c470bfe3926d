/*
 * Reads and writes NetworkRemoteConfiguration as a JSON object with the keys
 * "embeddedServiceConfig" and "timestamp". The nested object goes to whatever adapter Moshi
 * supplies for NetworkEmbeddedServiceConfig, and the timestamp goes to a primitive long adapter.
 * Both adapters are looked up once, in the constructor. fromJson collects both values into
 * nullable locals while scanning keys in any order, then requires both before constructing. toJson
 * always writes them in the fixed order embeddedServiceConfig, then timestamp.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [NetworkRemoteConfiguration].
 */
class NetworkRemoteConfigurationJsonAdapter(moshi: Moshi) :
    JsonAdapter<NetworkRemoteConfiguration>() {
    /**
     * The order here sets the selectName indices: 0 for "embeddedServiceConfig" and 1 for
     * "timestamp".
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("embeddedServiceConfig", "timestamp")
    private val networkEmbeddedServiceConfigAdapter: JsonAdapter<NetworkEmbeddedServiceConfig> =
        moshi.adapter(
            NetworkEmbeddedServiceConfig::class.java,
            emptySet(),
            "embeddedServiceConfig"
        )
    /**
     * javaPrimitiveType requests the adapter for primitive long, which matches the non-null Long
     * property.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "timestamp")

    override fun fromJson(reader: JsonReader): NetworkRemoteConfiguration {
        reader.beginObject()
        var embeddedServiceConfig: NetworkEmbeddedServiceConfig? = null
        var timestamp: Long? = null
        // A repeated key simply overwrites the earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> embeddedServiceConfig = networkEmbeddedServiceConfigAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "embeddedServiceConfig",
                        "embeddedServiceConfig",
                        reader
                    )
                1 -> timestamp =
                    longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "timestamp",
                        "timestamp",
                        reader
                    )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both fields are required. If a key is absent, Util.missingProperty throws and names that
        // field, even when the other field was read.
        return NetworkRemoteConfiguration(
            embeddedServiceConfig = embeddedServiceConfig
                ?: throw Util.missingProperty(
                    "embeddedServiceConfig",
                    "embeddedServiceConfig",
                    reader
                ),
            timestamp = timestamp
                ?: throw Util.missingProperty("timestamp", "timestamp", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkRemoteConfiguration?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("embeddedServiceConfig")
        networkEmbeddedServiceConfigAdapter.toJson(writer, value_.embeddedServiceConfig)
        writer.name("timestamp")
        longAdapter.toJson(writer, value_.timestamp)
        writer.endObject()
    }

    /**
     * 48 equals the length of "GeneratedJsonAdapter(NetworkRemoteConfiguration)", which is 21 + 26
     * + 1 characters.
     */
    override fun toString(): String {
        return StringBuilder(48)
            .append("GeneratedJsonAdapter(")
            .append("NetworkRemoteConfiguration")
            .append(')')
            .toString()
    }
}
