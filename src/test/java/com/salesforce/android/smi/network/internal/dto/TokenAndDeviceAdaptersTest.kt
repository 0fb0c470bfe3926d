/*
 * Checks, through the SDK's Moshi instance, that the token and device-registration DTOs write and
 * read the exact JSON given here. Written output is compared as a whole string, so field names and
 * their order both count. Parsed objects are compared by equality. A required field that is
 * missing must make the adapter throw JsonDataException instead of yielding a null.
 */
package com.salesforce.android.smi.network.internal.dto

import com.salesforce.android.smi.network.internal.dto.request.RegisterDeviceRequest
import com.salesforce.android.smi.network.internal.dto.request.unauthenticated.UnauthenticatedTokenRequest
import com.salesforce.android.smi.network.internal.dto.response.AuthenticatedTokenResponse
import com.salesforce.android.smi.network.internal.dto.response.UnauthenticatedTokenResponse
import com.salesforce.android.smi.network.sdkMoshi
import com.squareup.moshi.JsonDataException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class TokenAndDeviceAdaptersTest {
    private val moshi = sdkMoshi()

    @Test
    fun sessionTokensAreRequestedAndRead() {
        // The expected text is matched character for character, so renaming a property or
        // reordering the request's constructor parameters changes the output and fails here.
        assertEquals(
            """{"orgId":"00D5f000000ABCD","developerName":"Clinician_Chat","deviceId":"device-1","capabilitiesVersion":"248"}""",
            moshi.adapter(UnauthenticatedTokenRequest::class.java)
                .toJson(UnauthenticatedTokenRequest("00D5f000000ABCD", "Clinician_Chat", "device-1", "248"))
        )
        // The payload carries an "expires" field that the response is never given, so the adapter
        // must skip unknown keys rather than fail; equality then rests on the three values passed.
        assertEquals(
            UnauthenticatedTokenResponse("access-1", "refresh-1", "event-9"),
            moshi.adapter(UnauthenticatedTokenResponse::class.java)
                .fromJson("""{"accessToken":"access-1","refreshToken":"refresh-1","lastEventId":"event-9","expires":3600}""")
        )
        val authenticated = moshi.adapter(AuthenticatedTokenResponse::class.java)
        assertEquals(AuthenticatedTokenResponse("access-2", "event-10"), authenticated.fromJson("""{"accessToken":"access-2","lastEventId":"event-10"}"""))
        // lastEventId is required in the authenticated response: without it the read throws
        // instead of leaving the field empty.
        assertThrows(JsonDataException::class.java) { authenticated.fromJson("""{"accessToken":"access-2"}""") }
    }

    @Test
    fun deviceRegistrationDefaultsToFcm() {
        val push = moshi.adapter(RegisterDeviceRequest.RegisterPushNotificationsRequest::class.java)
        // Built with only a token, the request still writes pushServiceProvider as "FCM", so the
        // default is serialized rather than omitted.
        assertEquals(
            """{"deviceToken":"fcm-token","pushServiceProvider":"FCM"}""",
            push.toJson(RegisterDeviceRequest.RegisterPushNotificationsRequest("fcm-token"))
        )
        // A payload without pushServiceProvider reads back as "FCM", so the default also applies
        // when parsing, not only in the constructor.
        val read = push.fromJson("""{"deviceToken":"fcm-token"}""")!!
        assertEquals("fcm-token" to "FCM", read.deviceToken to read.pushServiceProvider)
        // deviceToken has no default, so a payload lacking it is rejected.
        assertThrows(JsonDataException::class.java) { push.fromJson("""{"pushServiceProvider":"FCM"}""") }

        val capabilities = moshi.adapter(RegisterDeviceRequest.RegisterCapabilitiesRequest::class.java)
        // Even an empty object yields "FCM" for the capabilities request, while an explicit value
        // such as "APNS" is written exactly as given.
        assertEquals("FCM", capabilities.fromJson("{}")!!.pushServiceProvider)
        assertEquals("""{"pushServiceProvider":"APNS"}""", capabilities.toJson(RegisterDeviceRequest.RegisterCapabilitiesRequest("APNS")))
    }
}
