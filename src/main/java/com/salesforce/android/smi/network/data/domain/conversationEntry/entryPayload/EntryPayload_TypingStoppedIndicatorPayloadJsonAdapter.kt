/*
 * Maps JSON objects with keys "id", "timestamp" and "entryType" to and from
 * EntryPayload.TypingStoppedIndicatorPayload. The key set is the same as the typing-started
 * adapter's, so the two JSON forms differ only in the payload class they produce. Reading fills
 * local nullable slots from child adapters and then builds the payload; writing walks the same
 * fields in a fixed order.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EntryPayload_TypingStoppedIndicatorPayloadJsonAdapter(moshi: Moshi) :
    JsonAdapter<EntryPayload.TypingStoppedIndicatorPayload>() {
  /**
   * Keys missing from this list fall into the -1 branch of fromJson and are ignored.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "timestamp", "entryType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "timestamp")

  private val conversationEntryTypeAdapter: JsonAdapter<ConversationEntryType> =
      moshi.adapter(ConversationEntryType::class.java, emptySet(), "entryType")

  /**
   * The label has 64 characters: 21 for the prefix, 42 for the type name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("EntryPayload.TypingStoppedIndicatorPayload").append(')') }

  override fun fromJson(reader: JsonReader): EntryPayload.TypingStoppedIndicatorPayload =
      reader.run {
    beginObject()
    var id: String? = null
    var timestamp: Long? = null
    var entryType: ConversationEntryType? = null
    while (hasNext()) {
      // When keys arrive as "timestamp", "id", the order is irrelevant because each value lands in
      // its own local before the constructor runs.
      when (selectName(options)) {
        0 ->
            id = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("id", "id", this)
        1 -> timestamp = longAdapter.fromJson(this) ?: throw Util.unexpectedNull("timestamp", "timestamp", this)
        2 -> entryType = conversationEntryTypeAdapter.fromJson(this) ?: throw Util.unexpectedNull("entryType", "entryType", this)
        -1 -> {
          // Unknown name, skip it.
          skipName()
          skipValue()
        }
      }
    }
    endObject()
    EntryPayload.TypingStoppedIndicatorPayload(
        id = id ?: throw Util.missingProperty("id", "id", this),
        timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", this)
    ).apply {
      // Only a non-null value read from JSON replaces the entryType that the payload already
      // holds.
      this.entryType = entryType ?: this.entryType
    }
  }

  override fun toJson(writer: JsonWriter, value_: EntryPayload.TypingStoppedIndicatorPayload?):
      Unit = writer.run {
    // A null payload is reported as NullPointerException, not as a JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    beginObject()
    name("id")
    stringAdapter.toJson(this, value_.id)
    name("timestamp")
    longAdapter.toJson(this, value_.timestamp)
    name("entryType")
    conversationEntryTypeAdapter.toJson(this, value_.entryType)
    // Every call writes all three keys, including entryType, so output read back by fromJson
    // restores the same field values.
    endObject()
  }
}
