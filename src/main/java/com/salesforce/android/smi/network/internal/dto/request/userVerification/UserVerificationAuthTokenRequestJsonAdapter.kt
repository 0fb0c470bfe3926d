/*
 * Converts a UserVerificationAuthTokenRequest to and from a JSON object with six required fields
 * using Moshi. When reading, each key is matched against a fixed list of names. Each value goes to
 * either a shared String adapter or a UserVerificationType adapter, and an explicit null fails at
 * once. Unknown keys are skipped. After the object closes, any absent field is rejected before the
 * constructor is called. Writing emits the same six keys in the same order. The Kotlin property
 * userVerificationType is carried under the JSON key "authorizationType".
 */
package com.salesforce.android.smi.network.internal.dto.request.userVerification

import com.salesforce.android.smi.network.api.auth.UserVerificationToken

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter]s for the [UserVerificationAuthTokenRequest] class.
 */
internal class UserVerificationAuthTokenRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserVerificationAuthTokenRequest>() {
    /**
     * The position of each name in this list is the index that selectName returns and that the
     * when branches in fromJson test. Reordering or inserting a name therefore shifts every
     * branch; for example, "authorizationType" is index 4.
     */
    private val options = JsonReader.Options.of(
        "orgId", "developerName", "deviceId",
        "capabilitiesVersion", "authorizationType", "customerIdentityToken"
    )

    /**
     * This one String adapter is used for all five string fields; "orgId" is only the name passed
     * along with the lookup.
     */
    private val stringAdapter = moshi.adapter<String>(
        String::class.java, emptySet(), "orgId"
    )

    private val userVerificationTypeAdapter =
        moshi.adapter<UserVerificationToken.UserVerificationType>(
            UserVerificationToken.UserVerificationType::class.java,
            emptySet(), "userVerificationType"
        )

    /**
     * Each local stays null until its key is read, so a key that appears twice keeps its later
     * value.
     */
    override fun fromJson(reader: JsonReader): UserVerificationAuthTokenRequest {
        reader.beginObject()
        var orgId: String? = null
        var developerName: String? = null
        var deviceId: String? = null
        var capabilitiesVersion: String? = null
        var userVerificationType: UserVerificationToken.UserVerificationType? = null
        var customerIdentityToken: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    orgId = stringAdapter.fromJson(reader)
                    // A key that is present with a JSON null value fails here with unexpectedNull
                    // while the object is still being read. This is a different error from the
                    // missingProperty raised after the loop for a key that never appears.
                    if (orgId == null) {
                        throw Util.unexpectedNull(
                            "orgId", "orgId", reader
                        )
                    }
                }
                1 -> {
                    developerName = stringAdapter.fromJson(reader)
                    if (developerName == null) {
                        throw Util.unexpectedNull(
                            "developerName", "developerName", reader
                        )
                    }
                }
                2 -> {
                    deviceId = stringAdapter.fromJson(reader)
                    if (deviceId == null) {
                        throw Util.unexpectedNull(
                            "deviceId", "deviceId", reader
                        )
                    }
                }
                3 -> {
                    capabilitiesVersion = stringAdapter.fromJson(reader)
                    if (capabilitiesVersion == null) {
                        throw Util.unexpectedNull(
                            "capabilitiesVersion", "capabilitiesVersion", reader
                        )
                    }
                }
                4 -> {
                    userVerificationType = userVerificationTypeAdapter.fromJson(reader)
                    // The error names the Kotlin property first and the JSON key
                    // "authorizationType" second.
                    if (userVerificationType == null) {
                        throw Util.unexpectedNull(
                            "userVerificationType", "authorizationType", reader
                        )
                    }
                }
                5 -> {
                    customerIdentityToken = stringAdapter.fromJson(reader)
                    if (customerIdentityToken == null) {
                        throw Util.unexpectedNull(
                            "customerIdentityToken", "customerIdentityToken", reader
                        )
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unknown key's value must be skipped too; otherwise the next selectName
                    // call would land on a value instead of a name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run in declaration order, so when several fields are absent only the first
        // one, such as orgId, is reported.
        if (orgId == null) {
            throw Util.missingProperty("orgId", "orgId", reader)
        }
        if (developerName == null) {
            throw Util.missingProperty(
                "developerName",
                "developerName",
                reader
            )
        }
        if (deviceId == null) {
            throw Util.missingProperty("deviceId", "deviceId", reader)
        }
        if (capabilitiesVersion == null) {
            throw Util.missingProperty(
                "capabilitiesVersion", "capabilitiesVersion",
                reader
            )
        }
        if (userVerificationType == null) {
            throw Util.missingProperty(
                "userVerificationType",
                "authorizationType", reader
            )
        }
        if (customerIdentityToken == null) {
            throw Util.missingProperty(
                "customerIdentityToken",
                "customerIdentityToken", reader
            )
        }
        // The checks above smart-cast every local to non-null, so the constructor receives only
        // non-null values.
        return UserVerificationAuthTokenRequest(
            orgId,
            developerName,
            deviceId,
            capabilitiesVersion,
            userVerificationType,
            customerIdentityToken
        )
    }

    /**
     * A null request throws instead of writing JSON null; calling nullSafe() on this adapter gives
     * one that handles nulls.
     */
    override fun toJson(writer: JsonWriter, value_: UserVerificationAuthTokenRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("orgId")
        stringAdapter.toJson(writer, value_.orgId)
        writer.name("developerName")
        stringAdapter.toJson(writer, value_.developerName)
        writer.name("deviceId")
        stringAdapter.toJson(writer, value_.deviceId)
        writer.name("capabilitiesVersion")
        stringAdapter.toJson(writer, value_.capabilitiesVersion)
        writer.name("authorizationType")
        // The enum is written under "authorizationType", the same key that fromJson reads at
        // option index 4.
        userVerificationTypeAdapter.toJson(writer, value_.userVerificationType)
        writer.name("customerIdentityToken")
        stringAdapter.toJson(writer, value_.customerIdentityToken)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(UserVerificationAuthTokenRequest)"
    }
}
