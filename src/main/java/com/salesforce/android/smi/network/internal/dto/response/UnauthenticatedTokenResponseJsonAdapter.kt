/*
 * Converts UnauthenticatedTokenResponse to and from a JSON object with three string fields:
 * accessToken, refreshToken and lastEventId. fromJson walks the object's names in whatever order
 * they arrive and sends each known one to a single shared String adapter. It builds the response
 * only after the object closes and all three fields have been seen. toJson writes the same three
 * names in a fixed order.
 */
package com.salesforce.android.smi.network.internal.dto.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class UnauthenticatedTokenResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UnauthenticatedTokenResponse>() {
  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("UnauthenticatedTokenResponse")
      append(')')
    }

  /**
   * selectName returns the position of a name in this list (0 accessToken, 1 refreshToken, 2
   * lastEventId), so this order must match the branches in fromJson.
   */
  private val options: Options = Options.of("accessToken", "refreshToken", "lastEventId")

  /**
   * One String adapter is looked up once and reused for all three fields.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "accessToken")

  public override fun fromJson(reader: JsonReader): UnauthenticatedTokenResponse {
    var accessToken: String? = null
    var refreshToken: String? = null
    var lastEventId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, and a JSON null for any known key is rejected
      // at once with unexpectedNull.
      when (reader.selectName(options)) {
        0 -> {
          accessToken = stringAdapter.fromJson(reader)
          if (accessToken == null) {
            throw unexpectedNull("accessToken", "accessToken", reader)
          }
        }
        1 -> {
          refreshToken = stringAdapter.fromJson(reader)
          if (refreshToken == null) {
            throw unexpectedNull("refreshToken", "refreshToken", reader)
          }
        }
        2 -> {
          lastEventId = stringAdapter.fromJson(reader)
          if (lastEventId == null) {
            throw unexpectedNull("lastEventId", "lastEventId", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested objects or arrays, so the loop
          // resumes at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys are checked only after endObject, so {"accessToken":"a","refreshToken":"r"}
    // fails here for lastEventId, while {"accessToken":null} fails earlier inside the loop.
    if (accessToken == null) {
      throw missingProperty("accessToken", "accessToken", reader)
    }
    if (refreshToken == null) {
      throw missingProperty("refreshToken", "refreshToken", reader)
    }
    if (lastEventId == null) {
      throw missingProperty("lastEventId", "lastEventId", reader)
    }
    return UnauthenticatedTokenResponse(
        accessToken = accessToken,
        refreshToken = refreshToken,
        lastEventId = lastEventId
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UnauthenticatedTokenResponse?) {
    // A null value is refused rather than written as JSON null; the message points callers to the
    // nullSafe() wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accessToken")
    stringAdapter.toJson(writer, value_.accessToken)
    writer.name("refreshToken")
    stringAdapter.toJson(writer, value_.refreshToken)
    writer.name("lastEventId")
    stringAdapter.toJson(writer, value_.lastEventId)
    writer.endObject()
  }
}
