/*
 * Maps JSON objects with keys "id", "timestamp" and "entryType" to and from
 * EntryPayload.TypingStartedIndicatorPayload. It follows the same shape as the typing-indicator
 * adapter but names its time key "timestamp", so the two adapters cannot read each other's JSON.
 * Child adapters come from the given Moshi and do the per-value work, fromJson collects fields
 * before constructing, and toJson writes all three keys.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EntryPayload_TypingStartedIndicatorPayloadJsonAdapter(moshi: Moshi) :
    JsonAdapter<EntryPayload.TypingStartedIndicatorPayload>() {
  /**
   * The index of each name is the branch number selected in fromJson, so reordering this list
   * requires reordering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "timestamp", "entryType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "timestamp")

  private val conversationEntryTypeAdapter: JsonAdapter<ConversationEntryType> =
      moshi.adapter(ConversationEntryType::class.java, emptySet(), "entryType")

  /**
   * 64 is exactly 21 + 42 + 1 characters of the label built below.
   */
  override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("EntryPayload.TypingStartedIndicatorPayload").append(')') }

  override fun fromJson(reader: JsonReader): EntryPayload.TypingStartedIndicatorPayload =
      reader.run {
    beginObject()
    var id: String? = null
    var timestamp: Long? = null
    var entryType: ConversationEntryType? = null
    while (hasNext()) {
      when (selectName(options)) {
        0 ->
            id = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("id", "id", this)
        1 -> timestamp = longAdapter.fromJson(this) ?: throw Util.unexpectedNull("timestamp", "timestamp", this)
        2 -> entryType = conversationEntryTypeAdapter.fromJson(this) ?: throw Util.unexpectedNull("entryType", "entryType", this)
        -1 -> {
          // Unknown name, skip it.
          skipName()
          // The name must be consumed before its value, otherwise skipValue would skip the key
          // string and leave the value to be read as the next name.
          skipValue()
        }
      }
    }
    endObject()
    EntryPayload.TypingStartedIndicatorPayload(
        id = id ?: throw Util.missingProperty("id", "id", this),
        timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", this)
    ).apply {
      // A value read from JSON overrides the payload's own entryType, while an absent key leaves
      // it unchanged.
      this.entryType = entryType ?: this.entryType
    }
  }

  override fun toJson(writer: JsonWriter, value_: EntryPayload.TypingStartedIndicatorPayload?):
      Unit = writer.run {
    // Null input is refused outright; callers needing null must use the nullSafe wrapper, which
    // handles null before this method is reached.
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
    endObject()
  }
}
