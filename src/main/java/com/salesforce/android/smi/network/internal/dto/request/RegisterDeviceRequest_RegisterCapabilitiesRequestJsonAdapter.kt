/*
 * Converts a RegisterCapabilitiesRequest to and from a JSON object holding one pushServiceProvider
 * string. fromJson matches names by their position in options and skips unknown names. It records
 * in mask0 whether the defaulted field was present, then calls either the plain constructor or a
 * cached reflective one that fills in the default. toJson always writes the field and rejects a
 * null request.
 */
package com.salesforce.android.smi.network.internal.dto.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RegisterDeviceRequest_RegisterCapabilitiesRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RegisterDeviceRequest.RegisterCapabilitiesRequest>() {

    private val options: JsonReader.Options

    private val stringAdapter: JsonAdapter<String>

    /**
     * Looked up on the first call that needs defaults and then reused. Volatile lets other threads
     * see the stored constructor; concurrent first calls may each look it up.
     */
    @Volatile
    private var constructorRef: Constructor<RegisterDeviceRequest.RegisterCapabilitiesRequest>? = null

    init {
        this.options = JsonReader.Options.of("pushServiceProvider")
        this.stringAdapter = moshi.adapter(String::class.java, emptySet(), "pushServiceProvider")
    }

    /**
     * A capacity of 71 is exactly 21 + 49 + 1 characters, the length of the three appended pieces.
     */
    override fun toString(): String = buildString(71) {
        append("GeneratedJsonAdapter(")
        append("RegisterDeviceRequest.RegisterCapabilitiesRequest")
        append(')')
    }

    override fun fromJson(reader: JsonReader): RegisterDeviceRequest.RegisterCapabilitiesRequest {
        var pushServiceProvider: String? = null
        // All bits start set, meaning every defaulted parameter is still missing. Bit 0 stands for
        // pushServiceProvider.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    pushServiceProvider = stringAdapter.fromJson(reader)
                    if (pushServiceProvider == null) {
                        // An explicit JSON null fails here instead of falling back to the default.
                        throw Util.unexpectedNull("pushServiceProvider", "pushServiceProvider",
                                reader)
                    }
                    // Clear bit 0: pushServiceProvider was given and needs no default
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // For {"pushServiceProvider":"X"}, mask0 is -2, so the plain constructor runs. For {},
        // mask0 stays -1, so the defaults path runs.
        return if (mask0 == 0xfffffffe.toInt()) {
            RegisterDeviceRequest.RegisterCapabilitiesRequest(pushServiceProvider as String)
        } else {
            val localConstructor: Constructor<RegisterDeviceRequest.RegisterCapabilitiesRequest> =
                this.constructorRef ?:
                RegisterDeviceRequest.RegisterCapabilitiesRequest::class.java.getDeclaredConstructor(String::class.java,
                Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Set bits in mask0 tell the Kotlin defaults constructor to ignore the null passed in
            // and use the FCM default.
            localConstructor.newInstance(pushServiceProvider, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: RegisterDeviceRequest.RegisterCapabilitiesRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pushServiceProvider")
        stringAdapter.toJson(writer, value_.pushServiceProvider)
        writer.endObject()
    }
}
