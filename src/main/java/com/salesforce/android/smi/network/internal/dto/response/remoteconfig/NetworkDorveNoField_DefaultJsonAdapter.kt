/*
 * Converts NetworkDorveNoField.Default to and from a JSON object with Moshi, and it mirrors the
 * ChoiceList adapter except that type is read and written and there is no choiceListId. fromJson
 * collects values into nullable locals while walking the keys in any order. Null values throw as
 * soon as they are read, and missing keys throw only when the object is built after endObject.
 * toJson emits the six keys in a fixed order through the same delegate adapters that were resolved
 * from Moshi at construction.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class NetworkDorveNoField_DefaultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkDorveNoField.Default>() {
  /**
   * type takes index 3 here, so required and maxLength sit at 4 and 5, not at 3 and 4 as in the
   * ChoiceList adapter.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "order", "labels", "type",
      "required", "maxLength")

  /**
   * Here it is used only for name.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Reused for both order and maxLength.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "order")

  private val nullableNetworkDorveNoLabelsAdapter:
      JsonAdapter<NetworkDorveNoLabels?> = moshi.adapter(NetworkDorveNoLabels::class.java,
      emptySet(), "labels")

  /**
   * The Moshi instance supplies this enum adapter, and it decides how a type string maps to a
   * NetworkDorveNoFieldType constant.
   */
  private val networkDorveNoFieldTypeAdapter: JsonAdapter<NetworkDorveNoFieldType> =
      moshi.adapter(NetworkDorveNoFieldType::class.java, emptySet(), "type")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "required")

  override fun fromJson(reader: JsonReader): NetworkDorveNoField.Default {
    var name: String? = null
    var order: Int? = null
    var labels: NetworkDorveNoLabels? = null
    var type: NetworkDorveNoFieldType? = null
    var required: Boolean? = null
    var maxLength: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Each key is matched by its index in options; a repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order",
            reader)
        2 -> labels = nullableNetworkDorveNoLabelsAdapter.fromJson(reader)
        // A null type throws here, because unlike labels the type is not optional.
        3 -> type = networkDorveNoFieldTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "type", "type", reader)
        4 -> required = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("required",
            "required", reader)
        5 -> maxLength = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxLength",
            "maxLength", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be consumed, or the reader would stay on the skipped
          // entry.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys are found only at this point; for example an object without type, but otherwise
    // complete, throws missingProperty for type.
    return NetworkDorveNoField.Default(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        order = order ?: throw Util.missingProperty("order", "order", reader),
        labels = labels,
        type = type ?: throw Util.missingProperty("type", "type", reader),
        required = required ?: throw Util.missingProperty("required", "required", reader),
        maxLength = maxLength ?: throw Util.missingProperty("maxLength", "maxLength", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: NetworkDorveNoField.Default?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The keys are written in the same order as the options list, with type between labels and
    // required.
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("order")
    intAdapter.toJson(writer, value_.order)
    writer.name("labels")
    nullableNetworkDorveNoLabelsAdapter.toJson(writer, value_.labels)
    writer.name("type")
    networkDorveNoFieldTypeAdapter.toJson(writer, value_.type)
    writer.name("required")
    booleanAdapter.toJson(writer, value_.required)
    writer.name("maxLength")
    intAdapter.toJson(writer, value_.maxLength)
    writer.endObject()
  }

  /**
   * 49 is exactly the length of the output, 21 for the prefix plus 27 for the class name plus 1
   * for the parenthesis.
   */
  override fun toString(): String = buildString(49) {
    append("GeneratedJsonAdapter(").append("NetworkDorveNoField.Default").append(')')
  }
}
