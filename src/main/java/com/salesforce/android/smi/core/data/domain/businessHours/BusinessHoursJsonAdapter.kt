/*
 * Reads and writes BusinessHours as a JSON object with startTime and endTime keys, using one Moshi
 * Long adapter for both. fromJson fills nullable locals in whatever key order the input uses,
 * skips unknown keys, and builds the object after endObject. toJson writes both keys in a fixed
 * order.
 */
package com.salesforce.android.smi.core.data.domain.businessHours

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class BusinessHoursJsonAdapter(moshi: Moshi) :
    JsonAdapter<BusinessHours>() {
    /**
     * Positions 0 and 1 map to the when branches in fromJson, so reordering these names would swap
     * the two fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("startTime", "endTime")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "startTime")

    override fun fromJson(reader: JsonReader): BusinessHours {
        var startTime: Long? = null
        var endTime: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present key with a null value throws here; for example, {"startTime":null}
                // fails at this point rather than as a missing property.
                0 -> startTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startTime", "startTime",
                    reader)
                1 -> endTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endTime", "endTime", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If either key is absent, for example {"startTime":5}, a missing-property error for
        // endTime is thrown here.
        return BusinessHours(
            startTime = startTime ?: throw Util.missingProperty("startTime", "startTime", reader),
            endTime = endTime ?: throw Util.missingProperty("endTime", "endTime", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BusinessHours?) {
        // Null is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("startTime")
        longAdapter.toJson(writer, value_.startTime)
        writer.name("endTime")
        longAdapter.toJson(writer, value_.endTime)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BusinessHours)"
}
