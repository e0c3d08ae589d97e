/*
 * Maps a routing-result entry payload to and from a JSON object as
 * EntryPayload.RoutingResultPayload using Moshi delegate adapters. fromJson matches each key
 * against a fixed option table, stores the value in a local nullable and then builds the payload.
 * Six properties are required and go through the constructor. entryType and isEwtAvailable are
 * optional and are applied afterwards, only when they are present. toJson writes all eight keys in
 * one fixed order.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.EstimatedWaitTime
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingFailureType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet
import com.squareup.moshi.internal.Util

class EntryPayload_RoutingResultPayloadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EntryPayload.RoutingResultPayload>() {
  /**
   * The indices follow this list: id 0, recordId 1, failureType 2, routingType 3, failureReason 4,
   * estimatedWaitTime 5, entryType 6, isEwtAvailable 7, and -1 for any key not in it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "recordId", "failureType",
      "routingType", "failureReason", "estimatedWaitTime", "entryType", "isEwtAvailable")

  /**
   * This single String adapter is shared by id, recordId and failureReason.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val routingFailureTypeAdapter: JsonAdapter<RoutingFailureType> =
      moshi.adapter(RoutingFailureType::class.java, emptySet(), "failureType")

  private val routingTypeAdapter: JsonAdapter<RoutingType> =
      moshi.adapter(RoutingType::class.java, emptySet(), "routingType")

  private val estimatedWaitTimeAdapter: JsonAdapter<EstimatedWaitTime> =
      moshi.adapter(EstimatedWaitTime::class.java, emptySet(), "estimatedWaitTime")

  private val conversationEntryTypeAdapter: JsonAdapter<ConversationEntryType> =
      moshi.adapter(ConversationEntryType::class.java, emptySet(), "entryType")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isEwtAvailable")

  override fun fromJson(reader: JsonReader): EntryPayload.RoutingResultPayload {
    var id: String? = null
    var recordId: String? = null
    var failureType: RoutingFailureType? = null
    var routingType: RoutingType? = null
    var failureReason: String? = null
    var estimatedWaitTime: EstimatedWaitTime? = null
    var entryType: ConversationEntryType? = null
    // All eight locals start as null, which lets the code tell an absent key from a present one
    // once the loop ends.
    var isEwtAvailable: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        // A key that is present with a JSON null value throws unexpectedNull immediately, and this
        // holds for the optional keys as well as the required ones.
        1 -> recordId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recordId",
            "recordId", reader)
        2 -> failureType = routingFailureTypeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("failureType", "failureType", reader)
        3 -> routingType = routingTypeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("routingType", "routingType", reader)
        4 -> failureReason = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("failureReason", "failureReason", reader)
        5 -> estimatedWaitTime = estimatedWaitTimeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("estimatedWaitTime", "estimatedWaitTime", reader)
        6 -> entryType = conversationEntryTypeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("entryType", "entryType", reader)
        7 -> isEwtAvailable = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("isEwtAvailable", "isEwtAvailable", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader aligned on the next key, so the
          // payload tolerates extra fields.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The first required key found missing throws missingProperty. For example, an object that has
    // every key except "failureReason" gets through the loop but fails here on failureReason.
    return EntryPayload.RoutingResultPayload(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        recordId = recordId ?: throw Util.missingProperty("recordId", "recordId", reader),
        failureType = failureType ?: throw Util.missingProperty("failureType", "failureType",
            reader),
        routingType = routingType ?: throw Util.missingProperty("routingType", "routingType",
            reader),
        failureReason = failureReason ?: throw Util.missingProperty("failureReason",
            "failureReason", reader),
        estimatedWaitTime = estimatedWaitTime ?:
            throw Util.missingProperty("estimatedWaitTime", "estimatedWaitTime", reader)
    ).apply {
        // An absent "entryType" or "isEwtAvailable" leaves the value the constructed object
        // already holds, so neither key is needed for a successful read.
        this.entryType = entryType ?: this.entryType
        this.isEwtAvailable = isEwtAvailable ?: this.isEwtAvailable
    }
  }

  override fun toJson(writer: JsonWriter, value_: EntryPayload.RoutingResultPayload?) {
    // A null value throws rather than writing JSON null, unless the adapter has been wrapped with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property, including the two optional ones, is written in the same order as the option
    // table, so the output always has all eight keys.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("recordId")
    stringAdapter.toJson(writer, value_.recordId)
    writer.name("failureType")
    routingFailureTypeAdapter.toJson(writer, value_.failureType)
    writer.name("routingType")
    routingTypeAdapter.toJson(writer, value_.routingType)
    writer.name("failureReason")
    stringAdapter.toJson(writer, value_.failureReason)
    writer.name("estimatedWaitTime")
    estimatedWaitTimeAdapter.toJson(writer, value_.estimatedWaitTime)
    writer.name("entryType")
    conversationEntryTypeAdapter.toJson(writer, value_.entryType)
    writer.name("isEwtAvailable")
    booleanAdapter.toJson(writer, value_.isEwtAvailable)
    writer.endObject()
  }

  /**
   * Names the adapter after the payload type it handles.
   */
  override fun toString(): String {
    return "GeneratedJsonAdapter(EntryPayload.RoutingResultPayload)"
  }
}
