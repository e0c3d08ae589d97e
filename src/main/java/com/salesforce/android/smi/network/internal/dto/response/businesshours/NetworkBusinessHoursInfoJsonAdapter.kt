/*
 * Reads and writes NetworkBusinessHoursInfo as a JSON object with the keys name, isActive and
 * businessHours using Moshi. The constructor resolves one delegate adapter per field type from the
 * Moshi instance. fromJson fills nullable locals as names arrive in any order and skips unknown
 * names. Once the object closes, it requires all three fields before building the value. toJson
 * writes the keys in a fixed order and passes each value to its delegate, with the list adapter
 * handling every NetworkBusinessHours element.
 */
package com.salesforce.android.smi.network.internal.dto.response.businesshours

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class NetworkBusinessHoursInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkBusinessHoursInfo>() {
  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("NetworkBusinessHoursInfo").append(')')
    }

  /**
   * selectName maps name to 0, isActive to 1 and businessHours to 2; the branches in fromJson
   * depend on this order.
   */
  private val options: Options = Options.of("name", "isActive", "businessHours")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isActive")

  /**
   * Types.newParameterizedType describes List<NetworkBusinessHours> so Moshi can find an adapter
   * for the element type; an empty JSON array reads as an empty list.
   */
  private val listOfNetworkBusinessHoursAdapter: JsonAdapter<List<NetworkBusinessHours>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NetworkBusinessHours::class.java),
      emptySet(), "businessHours")

  public override fun fromJson(reader: JsonReader): NetworkBusinessHoursInfo {
    var name: String? = null
    var isActive: Boolean? = null
    var businessHours: List<NetworkBusinessHours>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value; any unknown key, such as "timezone", falls to
      // the -1 branch.
      when (reader.selectName(options)) {
        0 -> {
          name = stringAdapter.fromJson(reader)
          if (name == null) {
            throw unexpectedNull("name", "name", reader)
          }
        }
        1 -> {
          isActive = booleanAdapter.fromJson(reader)
          if (isActive == null) {
            throw unexpectedNull("isActive", "isActive", reader)
          }
        }
        2 -> {
          businessHours = listOfNetworkBusinessHoursAdapter.fromJson(reader)
          // A JSON null here is rejected, while [] passes as a valid empty list.
          if (businessHours == null) {
            throw unexpectedNull("businessHours", "businessHours", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are detected only after endObject, so {"name":"Main","isActive":true} fails
    // here for businessHours.
    if (name == null) {
      throw missingProperty("name", "name", reader)
    }
    if (isActive == null) {
      throw missingProperty("isActive", "isActive", reader)
    }
    if (businessHours == null) {
      throw missingProperty("businessHours", "businessHours", reader)
    }
    return NetworkBusinessHoursInfo(
        name = name,
        isActive = isActive,
        businessHours = businessHours
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NetworkBusinessHoursInfo?) {
    // A null value is refused rather than written as JSON null; the message points callers to the
    // nullSafe() wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("isActive")
    booleanAdapter.toJson(writer, value_.isActive)
    // The list is written through its adapter, so each element is serialized by the
    // NetworkBusinessHours adapter that Moshi resolves.
    writer.name("businessHours")
    listOfNetworkBusinessHoursAdapter.toJson(writer, value_.businessHours)
    writer.endObject()
  }
}
