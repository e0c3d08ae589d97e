/*
 * Maps JSON objects with keys "id", "startedTimestamp" and "entryType" to and from
 * EntryPayload.TypingIndicatorPayload. The constructor fetches one child adapter per field type
 * from the given Moshi, and both directions delegate value parsing and formatting to them. Reading
 * accepts keys in any order and builds the payload only once the object is closed, while writing
 * emits every key in a fixed order.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EntryPayload_TypingIndicatorPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<EntryPayload.TypingIndicatorPayload>() {
  /**
   * selectName returns the position of a matched key in this list, or -1, so the order here must
   * match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "startedTimestamp",
      "entryType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "startedTimestamp")

  private val conversationEntryTypeAdapter: JsonAdapter<ConversationEntryType> =
      moshi.adapter(ConversationEntryType::class.java, emptySet(), "entryType")

  /**
   * Capacity 57 equals the label's length (21 + 35 + 1 characters).
   */
  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("EntryPayload.TypingIndicatorPayload").append(')') }

  override fun fromJson(reader: JsonReader): EntryPayload.TypingIndicatorPayload = reader.run {
    beginObject()
    var id: String? = null
    var startedTimestamp: Long? = null
    var entryType: ConversationEntryType? = null
    // A key that appears twice is read twice, and the later value replaces the earlier one.
    while (hasNext()) {
      when (selectName(options)) {
        0 ->
            id = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("id", "id", this)
        1 -> startedTimestamp = longAdapter.fromJson(this) ?: throw Util.unexpectedNull("startedTimestamp", "startedTimestamp", this)
        2 -> entryType = conversationEntryTypeAdapter.fromJson(this) ?: throw Util.unexpectedNull("entryType", "entryType", this)
        -1 -> {
          // Unknown name, skip it.
          skipName()
          skipValue()
        }
      }
    }
    // Required fields are checked only after the closing brace is consumed, so a missing "id" or
    // "startedTimestamp" fails with the reader already past the object.
    endObject()
    EntryPayload.TypingIndicatorPayload(
        id = id ?: throw Util.missingProperty("id", "id", this),
        startedTimestamp = startedTimestamp ?: throw Util.missingProperty("startedTimestamp", "startedTimestamp", this)
    ).apply {
      // An absent "entryType" keeps whatever value the payload holds after construction; for
      // example, {"id":"a","startedTimestamp":5} yields that value.
      this.entryType = entryType ?: this.entryType
    }
  }

  override fun toJson(writer: JsonWriter, value_: EntryPayload.TypingIndicatorPayload?): Unit =
      writer.run {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    beginObject()
    name("id")
    stringAdapter.toJson(this, value_.id)
    name("startedTimestamp")
    longAdapter.toJson(this, value_.startedTimestamp)
    name("entryType")
    conversationEntryTypeAdapter.toJson(this, value_.entryType)
    endObject()
  }
}
