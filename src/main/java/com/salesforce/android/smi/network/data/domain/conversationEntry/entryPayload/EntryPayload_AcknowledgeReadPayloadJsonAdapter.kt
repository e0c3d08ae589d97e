/*
 * Reads and writes the acknowledge-read payload as a JSON object, with the same four keys and
 * rules as the delivery adapter. fromJson gathers nullable locals while it scans the keys in any
 * order, then builds the payload and applies entryType afterwards. toJson sends all four keys
 * through the same delegate adapters. Unknown keys are skipped, a JSON null for a known key throws
 * at once, and a missing identifier or timestamp throws once the object is closed.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class EntryPayload_AcknowledgeReadPayloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EntryPayload.AcknowledgeReadPayload>() {
    /**
     * Positions 0 to 3 in this list are the selectName results that fromJson handles, and -1 means
     * the key is not in the list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "acknowledgedConversationEntryIdentifier", "acknowledgementTimestamp", "entryType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "acknowledgementTimestamp")

    private val conversationEntryTypeAdapter: JsonAdapter<ConversationEntryType> =
        moshi.adapter(ConversationEntryType::class.java, emptySet(), "entryType")

    override fun fromJson(reader: JsonReader): EntryPayload.AcknowledgeReadPayload {
        var id: String? = null
        var acknowledgedConversationEntryIdentifier: String? = null
        var acknowledgementTimestamp: Long? = null
        var entryType: ConversationEntryType? = null
        reader.beginObject()
        // Keys may arrive in any order, and a repeated key overwrites the value read earlier.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                1 -> acknowledgedConversationEntryIdentifier =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "acknowledgedConversationEntryIdentifier",
                        "acknowledgedConversationEntryIdentifier", reader)
                // The timestamp is decoded with the Long adapter; a key that is present but null
                // throws here instead of counting as missing.
                2 -> acknowledgementTimestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("acknowledgementTimestamp", "acknowledgementTimestamp", reader)
                3 -> entryType = conversationEntryTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entryType", "entryType", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The three required values are null-checked here, so the payload is never built with an
        // absent identifier or timestamp.
        return EntryPayload.AcknowledgeReadPayload(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                acknowledgedConversationEntryIdentifier = acknowledgedConversationEntryIdentifier
                        ?: throw Util.missingProperty("acknowledgedConversationEntryIdentifier",
                                "acknowledgedConversationEntryIdentifier", reader),
                acknowledgementTimestamp = acknowledgementTimestamp ?: throw Util.missingProperty("acknowledgementTimestamp", "acknowledgementTimestamp", reader)
        ).apply {
            // Without an entryType key the payload keeps the default that its constructor sets.
            this.entryType = entryType ?: this.entryType
        }
    }

    override fun toJson(writer: JsonWriter, value: EntryPayload.AcknowledgeReadPayload?) {
        // Only non-null payloads can be encoded; a nullable value needs the nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("acknowledgedConversationEntryIdentifier")
        stringAdapter.toJson(writer, value.acknowledgedConversationEntryIdentifier)
        writer.name("acknowledgementTimestamp")
        longAdapter.toJson(writer, value.acknowledgementTimestamp)
        writer.name("entryType")
        conversationEntryTypeAdapter.toJson(writer, value.entryType)
        writer.endObject()
    }

    /**
     * 57 is the exact result length: 21 for the prefix, 35 for the type name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("EntryPayload.AcknowledgeReadPayload").append(')') }
}
