/*
 * Converts UnauthenticatedRenewTokenRequest to and from a JSON object of four string members with
 * Moshi. Reading collects each member into a nullable local as it appears, in any order, and
 * builds the request only once the object is closed. Writing emits all four members in a fixed
 * order through one shared string adapter.
 */
package com.salesforce.android.smi.network.internal.dto.request.unauthenticated

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

internal class UnauthenticatedRenewTokenRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UnauthenticatedRenewTokenRequest>() {
  /**
   * The capacity 54 is the exact length of the result: 21 characters for the prefix, 32 for the
   * type name and one for the closing parenthesis.
   */
  public override fun toString(): String =
      buildString(54) {
          append("GeneratedJsonAdapter(").append("UnauthenticatedRenewTokenRequest").append(')') }


  /**
   * The position of each name here is the number matched in fromJson, so reordering these names
   * means reordering the branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accessToken", "refreshToken",
      "deviceId", "capabilitiesVersion")


  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "accessToken")


  public override fun fromJson(reader: JsonReader): UnauthenticatedRenewTokenRequest {
    var accessToken: String? = null
    var refreshToken: String? = null
    var deviceId: String? = null
    var capabilitiesVersion: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws at once, while a repeated name simply overwrites the earlier value.
        0 -> accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "accessToken", "accessToken", reader)

        1 -> refreshToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "refreshToken", "refreshToken", reader)

        2 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId",
            "deviceId", reader)

        3 -> capabilitiesVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "capabilitiesVersion", "capabilitiesVersion", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A name that never appeared in the object throws here, after the whole object has been
    // consumed; when several are absent, the first one in parameter order is the one reported.
    return UnauthenticatedRenewTokenRequest(
        accessToken = accessToken ?: throw Util.missingProperty("accessToken", "accessToken",
            reader),
        refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken", "refreshToken",
            reader),
        deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
        capabilitiesVersion = capabilitiesVersion ?: throw Util.missingProperty("capabilitiesVersion",
            "capabilitiesVersion", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UnauthenticatedRenewTokenRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is written, empty strings included, in the same order as options, whatever order
    // the fields had when read.
    writer.beginObject()
    writer.name("accessToken")
    stringAdapter.toJson(writer, value_.accessToken)
    writer.name("refreshToken")
    stringAdapter.toJson(writer, value_.refreshToken)
    writer.name("deviceId")
    stringAdapter.toJson(writer, value_.deviceId)
    writer.name("capabilitiesVersion")
    stringAdapter.toJson(writer, value_.capabilitiesVersion)
    writer.endObject()
  }
}
