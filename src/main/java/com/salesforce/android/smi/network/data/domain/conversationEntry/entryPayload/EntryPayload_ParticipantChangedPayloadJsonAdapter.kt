/*
 * Converts a participant-changed entry payload between a JSON object and
 * EntryPayload.ParticipantChangedPayload with Moshi. The constructor asks the given Moshi instance
 * for one delegate adapter per field type, and fromJson and toJson pass each property through
 * those delegates. Reading accepts keys in any order, collects them in local nullables and builds
 * the payload only after the object closes. Writing always emits the same three keys in a fixed
 * order.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.entries.ParticipantChangedEntry
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.collections.emptySet
import com.squareup.moshi.internal.Util

class EntryPayload_ParticipantChangedPayloadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EntryPayload.ParticipantChangedPayload>() {
  /**
   * The key order fixes the indices that selectName returns: "id" is 0, "entries" is 1,
   * "entryType" is 2, and any other key gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "entries", "entryType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * The adapter is built for the parameterized type List<ParticipantChangedEntry>, so each array
   * element is read and written through Moshi's adapter for ParticipantChangedEntry.
   */
  private val listOfParticipantChangedEntryAdapter:
      JsonAdapter<List<ParticipantChangedEntry>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ParticipantChangedEntry::class.java), emptySet(), "entries")

  private val conversationEntryTypeAdapter: JsonAdapter<ConversationEntryType> =
      moshi.adapter(ConversationEntryType::class.java, emptySet(), "entryType")

  override fun fromJson(reader: JsonReader): EntryPayload.ParticipantChangedPayload {
    // Every local starts as null so that a key missing from the input can be detected after the
    // loop.
    var id: String? = null
    var entries: List<ParticipantChangedEntry>? = null
    var entryType: ConversationEntryType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present with an explicit JSON null fails here at once through
        // unexpectedNull, while an absent key fails only after the loop through missingProperty.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> entries = listOfParticipantChangedEntryAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("entries", "entries", reader)
        2 -> entryType = conversationEntryTypeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("entryType", "entryType", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both skip calls are needed to step over the whole unknown name and value pair; without
          // skipValue, the next selectName would land on the value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only id and entries reach the constructor, and both are required. For example,
    // {"id":"a","entries":[]} builds a payload, but {"id":"a"} throws missingProperty for
    // "entries".
    return EntryPayload.ParticipantChangedPayload(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        entries = entries ?: throw Util.missingProperty("entries", "entries", reader)
    ).apply {
        // When "entryType" is absent, the object keeps the entryType value it already holds, so
        // input without that key is still accepted.
        this.entryType = entryType ?: this.entryType
    }
  }

  override fun toJson(writer: JsonWriter, value_: EntryPayload.ParticipantChangedPayload?) {
    // A null value is rejected, so callers that need to write null must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("entries")
    listOfParticipantChangedEntryAdapter.toJson(writer, value_.entries)
    // entryType is always written, even though reading treats it as optional, so a write followed
    // by a read keeps its value.
    writer.name("entryType")
    conversationEntryTypeAdapter.toJson(writer, value_.entryType)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(EntryPayload.ParticipantChangedPayload)"
  }
}
