/*
 * Converts NetworkDorveNoField.ChoiceList to and from a JSON object with Moshi. fromJson reads
 * keys in any order into nullable locals and builds the object only after endObject. An explicit
 * JSON null on a non-null property fails at once, and a missing key fails only at the end. The
 * delegate adapters are looked up once from the Moshi instance at construction and are shared by
 * fromJson and toJson.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class NetworkDorveNoField_ChoiceListJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkDorveNoField.ChoiceList>() {
  /**
   * selectName returns the position of a key in this list, and that position picks the when branch
   * below, so reordering these keys means renumbering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "order", "labels",
      "required", "maxLength", "choiceListId")

  /**
   * Reused for both name and choiceListId.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Reused for both order and maxLength.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "order")

  /**
   * This adapter is nullable, so a labels value of null is accepted, unlike the other properties.
   */
  private val nullableNetworkDorveNoLabelsAdapter:
      JsonAdapter<NetworkDorveNoLabels?> = moshi.adapter(NetworkDorveNoLabels::class.java,
      emptySet(), "labels")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "required")

  override fun fromJson(reader: JsonReader): NetworkDorveNoField.ChoiceList {
    var name: String? = null
    var order: Int? = null
    var labels: NetworkDorveNoLabels? = null
    var required: Boolean? = null
    var maxLength: Int? = null
    var choiceListId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice overwrites the earlier value, so the last one wins.
      when (reader.selectName(options)) {
        // unexpectedNull gets both the Kotlin property name and the JSON key, so the error points
        // at the offending entry.
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order",
            reader)
        // Left null both when the key is absent and when its value is null, and neither case
        // throws.
        2 -> labels = nullableNetworkDorveNoLabelsAdapter.fromJson(reader)
        3 -> required = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("required",
            "required", reader)
        4 -> maxLength = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxLength",
            "maxLength", reader)
        5 -> choiceListId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "choiceListId", "choiceListId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // A type key lands here, because this class fixes its type instead of reading it.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence is checked only here, after the whole object is consumed; for example
    // {"name":"a","order":1} throws missingProperty for required.
    return NetworkDorveNoField.ChoiceList(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        order = order ?: throw Util.missingProperty("order", "order", reader),
        labels = labels,
        required = required ?: throw Util.missingProperty("required", "required", reader),
        maxLength = maxLength ?: throw Util.missingProperty("maxLength", "maxLength", reader),
        choiceListId = choiceListId ?: throw Util.missingProperty("choiceListId", "choiceListId",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: NetworkDorveNoField.ChoiceList?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // No type key is written, so serialising a ChoiceList gives JSON without its type.
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("order")
    intAdapter.toJson(writer, value_.order)
    writer.name("labels")
    nullableNetworkDorveNoLabelsAdapter.toJson(writer, value_.labels)
    writer.name("required")
    booleanAdapter.toJson(writer, value_.required)
    writer.name("maxLength")
    intAdapter.toJson(writer, value_.maxLength)
    writer.name("choiceListId")
    stringAdapter.toJson(writer, value_.choiceListId)
    writer.endObject()
  }

  /**
   * 52 is exactly the length of the resulting text, 21 for the prefix plus 30 for the class name
   * plus 1 for the parenthesis.
   */
  override fun toString(): String = buildString(52) {
    append("GeneratedJsonAdapter(").append("NetworkDorveNoField.ChoiceList").append(')')
  }
}
