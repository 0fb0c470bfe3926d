/*
 * Reads and writes UnauthenticatedTokenRequest as a JSON object with four string members for the
 * organization, deployment, device and capabilities values. fromJson matches names against
 * options, holds values in nullable locals and checks that all are present at the end. toJson
 * writes the members back in options order, and one string adapter serves all four fields.
 */
package com.salesforce.android.smi.network.internal.dto.request.unauthenticated

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

internal class UnauthenticatedTokenRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UnauthenticatedTokenRequest>() {
  /**
   * 49 is the exact length of the result: 21 for the prefix, 27 for the type name and 1 for the
   * parenthesis.
   */
  public override fun toString(): String =
      buildString(49) {
          append("GeneratedJsonAdapter(").append("UnauthenticatedTokenRequest").append(')') }


  private val options: JsonReader.Options = JsonReader.Options.of("orgId", "developerName",
      "deviceId", "capabilitiesVersion")


  /**
   * The trailing "orgId" is only the name handed to Moshi with this lookup; the same adapter also
   * reads and writes the other three members.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "orgId")


  public override fun fromJson(reader: JsonReader): UnauthenticatedTokenRequest {
    var orgId: String? = null
    var developerName: String? = null
    var deviceId: String? = null
    var capabilitiesVersion: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For example, {"orgId":null} fails here with unexpectedNull, while an object that lacks
        // orgId entirely fails later with missingProperty.
        0 -> orgId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orgId", "orgId",
            reader)

        1 -> developerName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "developerName", "developerName", reader)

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
    // The request is built only when all four values are non-null; the first missing one, checked
    // in parameter order, decides the error.
    return UnauthenticatedTokenRequest(
        orgId = orgId ?: throw Util.missingProperty("orgId", "orgId", reader),
        developerName = developerName ?: throw Util.missingProperty("developerName", "developerName",
            reader),
        deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
        capabilitiesVersion = capabilitiesVersion ?: throw Util.missingProperty("capabilitiesVersion",
            "capabilitiesVersion", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UnauthenticatedTokenRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The output order of the members is fixed and does not depend on the order the fields
    // appeared in when read.
    writer.beginObject()
    writer.name("orgId")
    stringAdapter.toJson(writer, value_.orgId)
    writer.name("developerName")
    stringAdapter.toJson(writer, value_.developerName)
    writer.name("deviceId")
    stringAdapter.toJson(writer, value_.deviceId)
    writer.name("capabilitiesVersion")
    stringAdapter.toJson(writer, value_.capabilitiesVersion)
    writer.endObject()
  }
}
