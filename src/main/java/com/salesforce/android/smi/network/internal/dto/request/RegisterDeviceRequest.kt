/*
 * Defines the two JSON bodies for device registration. One carries a device token and one carries
 * only capabilities. Both carry a push provider name that defaults to the FCM constant.
 */
package com.salesforce.android.smi.network.internal.dto.request

import com.squareup.moshi.JsonClass

/**
 * The private constructor means only the nested classes below can extend this type.
 */
abstract class RegisterDeviceRequest private constructor(
    val pushServiceProvider: String,
) {
    @JsonClass(generateAdapter = true)
    class RegisterPushNotificationsRequest(
        val deviceToken: String,
        pushServiceProvider: String = PUSH_SERVICE_PROVIDER
    ) : RegisterDeviceRequest(pushServiceProvider)

    @JsonClass(generateAdapter = true)
    class RegisterCapabilitiesRequest(
        pushServiceProvider: String = PUSH_SERVICE_PROVIDER
    ) : RegisterDeviceRequest(pushServiceProvider)

    companion object {
        const val PUSH_SERVICE_PROVIDER = "FCM"
    }
}
