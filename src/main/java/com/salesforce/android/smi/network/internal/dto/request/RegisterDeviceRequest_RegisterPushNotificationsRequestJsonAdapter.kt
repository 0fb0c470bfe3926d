/*
 * Converts a RegisterPushNotificationsRequest to and from a JSON object with deviceToken and
 * pushServiceProvider strings. Only pushServiceProvider has a default, so it alone gets a bit in
 * mask0. A missing deviceToken fails on both construction paths. Unknown names are skipped, and a
 * JSON null for either field throws. toJson writes both fields in a fixed order.
 */
package com.salesforce.android.smi.network.internal.dto.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RegisterDeviceRequest_RegisterPushNotificationsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RegisterDeviceRequest.RegisterPushNotificationsRequest>() {

    private val options: JsonReader.Options

    private val stringAdapter: JsonAdapter<String>

    @Volatile
    private var constructorRef: Constructor<RegisterDeviceRequest.RegisterPushNotificationsRequest>? = null

    init {
        this.options = JsonReader.Options.of("deviceToken", "pushServiceProvider")
        // The same string adapter serves both fields.
        this.stringAdapter = moshi.adapter(String::class.java, emptySet(), "deviceToken")
    }

    override fun toString(): String = buildString(76) {
        append("GeneratedJsonAdapter(")
        append("RegisterDeviceRequest.RegisterPushNotificationsRequest")
        append(')')
    }

    override fun fromJson(reader: JsonReader): RegisterDeviceRequest.RegisterPushNotificationsRequest {
        var deviceToken: String? = null
        var pushServiceProvider: String? = null
        // Bit 1 matches pushServiceProvider, the second constructor parameter. deviceToken has no
        // default, so it has no bit to clear.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    deviceToken = stringAdapter.fromJson(reader)
                    if (deviceToken == null) {
                        throw Util.unexpectedNull("deviceToken", "deviceToken",
                                reader)
                    }
                }
                1 -> {
                    pushServiceProvider = stringAdapter.fromJson(reader)
                    if (pushServiceProvider == null) {
                        throw Util.unexpectedNull("pushServiceProvider", "pushServiceProvider",
                                reader)
                    }
                    // Clear bit 1: pushServiceProvider was given and needs no default
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // For {"deviceToken":"t","pushServiceProvider":"p"}, mask0 is -3 and this branch runs. If
        // pushServiceProvider is absent, mask0 stays -1 and the reflective path applies the
        // default.
        return if (mask0 == 0xfffffffd.toInt()) {
            RegisterDeviceRequest.RegisterPushNotificationsRequest(
                deviceToken = deviceToken ?: throw Util.missingProperty("deviceToken",
                        "deviceToken", reader),
                pushServiceProvider = pushServiceProvider as String
            )
        } else {
            val localConstructor: Constructor<RegisterDeviceRequest.RegisterPushNotificationsRequest>
                    = this.constructorRef ?:
                    RegisterDeviceRequest.RegisterPushNotificationsRequest::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // A null pushServiceProvider is passed as is, because its set bit makes the
            // constructor use the default.
            localConstructor.newInstance(deviceToken ?: throw Util.missingProperty("deviceToken",
                    "deviceToken", reader), pushServiceProvider, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: RegisterDeviceRequest.RegisterPushNotificationsRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deviceToken")
        stringAdapter.toJson(writer, value_.deviceToken)
        writer.name("pushServiceProvider")
        stringAdapter.toJson(writer, value_.pushServiceProvider)
        writer.endObject()
    }
}
