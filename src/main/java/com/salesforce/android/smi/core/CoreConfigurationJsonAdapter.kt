/*
 * Converts CoreConfiguration to and from a JSON object with the keys Url, OrganizationId and
 * DeveloperName, handing each value to Moshi adapters for URL and String. While reading, the three
 * values collect in nullable locals as the object is walked. The configuration is built only after
 * endObject, so the keys may come in any order. Writing emits the same three keys in a fixed
 * order.
 */
package com.salesforce.android.smi.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.net.URL

public class CoreConfigurationJsonAdapter(moshi: Moshi) :
    JsonAdapter<CoreConfiguration>() {
    /**
     * selectName returns the position of a matched name here (0, 1 or 2), which the branches in
     * fromJson depend on, and -1 for any other key, so reordering these names would swap fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Url", "OrganizationId", "DeveloperName")

    private val urlAdapter: JsonAdapter<URL> = moshi.adapter(URL::class.java, emptySet(), "serviceAPI")

    /**
     * A single String adapter serves both organizationId and developerName.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "organizationId")

    override fun fromJson(reader: JsonReader): CoreConfiguration {
        var serviceAPI: URL? = null
        var organizationId: String? = null
        var developerName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present but holds JSON null fails here at once, while an absent
                // key fails later as a missing property.
                0 -> serviceAPI = urlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serviceAPI", "Url", reader)
                1 -> organizationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("organizationId",
                    "OrganizationId", reader)
                2 -> developerName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("developerName",
                    "DeveloperName", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped with their values, so extra fields in the input do
                    // not make parsing fail.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key appears twice, the last value wins because each branch overwrites its local;
        // any of the three keys still unset here throws.
        return CoreConfiguration(
            serviceAPI = serviceAPI ?: throw Util.missingProperty("serviceAPI", "Url", reader),
            organizationId = organizationId ?: throw Util.missingProperty("organizationId", "OrganizationId",
                reader),
            developerName = developerName ?: throw Util.missingProperty("developerName", "DeveloperName", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CoreConfiguration?) {
        if (value_ == null) {
            // Null is rejected rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Url")
        urlAdapter.toJson(writer, value_.serviceAPI)
        writer.name("OrganizationId")
        stringAdapter.toJson(writer, value_.organizationId)
        writer.name("DeveloperName")
        stringAdapter.toJson(writer, value_.developerName)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CoreConfiguration)"
}
