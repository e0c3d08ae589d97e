/*
 * Maps JSON objects to and from EntryPayload.UnknownEntryPayload, keeping only "id" and
 * "entryType". Every other key is skipped while reading, so it is absent from the object and does
 * not reappear when toJson writes it back. Only "id" is required; "entryType" replaces the
 * payload's own value when present.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EntryPayload_UnknownEntryPayloadJsonAdapter(moshi: Moshi) :
    JsonAdapter<EntryPayload.UnknownEntryPayload>() {
  /**
   * Only two names are matched, so selectName yields 0, 1 or -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "entryType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val conversationEntryTypeAdapter: JsonAdapter<ConversationEntryType> =
      moshi.adapter(ConversationEntryType::class.java, emptySet(), "entryType")

  /**
   * 54 characters: 21 for the prefix, 32 for the type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("EntryPayload.UnknownEntryPayload").append(')') }

  override fun fromJson(reader: JsonReader): EntryPayload.UnknownEntryPayload = reader.run {
    beginObject()
    var id: String? = null
    var entryType: ConversationEntryType? = null
    while (hasNext()) {
      when (selectName(options)) {
        0 ->
            id = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("id", "id", this)
        // A null entryType throws here rather than falling back to the payload's own value, which
        // happens only when the key is absent.
        1 -> entryType = conversationEntryTypeAdapter.fromJson(this) ?: throw Util.unexpectedNull("entryType", "entryType", this)
        -1 -> {
          // Unknown name, skip it.
          skipName()
          skipValue()
        }
      }
    }
    endObject()
    // A body such as {"entryType":…} with no "id" throws a missing-property error at this point.
    EntryPayload.UnknownEntryPayload(
        id = id ?: throw Util.missingProperty("id", "id", this)
    ).apply {
      this.entryType = entryType ?: this.entryType
    }
  }

  override fun toJson(writer: JsonWriter, value_: EntryPayload.UnknownEntryPayload?): Unit =
      writer.run {
    // Writing has no null path, so a null payload must be handled by a nullSafe wrapper before
    // this method is called.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    beginObject()
    name("id")
    stringAdapter.toJson(this, value_.id)
    name("entryType")
    conversationEntryTypeAdapter.toJson(this, value_.entryType)
    endObject()
  }
}
