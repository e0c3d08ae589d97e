/*
 * Converts an acknowledge-delivery payload to and from a JSON object with Moshi. fromJson reads
 * the object's keys once, matches each one by position against options and decodes it with one of
 * three delegate adapters that the Moshi instance supplies at construction. toJson writes the same
 * four keys back in a fixed order. The two identifiers and the timestamp are required on read,
 * while entryType is optional and otherwise keeps the payload's own value.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class EntryPayload_AcknowledgeDeliveryPayloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EntryPayload.AcknowledgeDeliveryPayload>() {
    /**
     * fromJson's branches 0 to 3 match these names by their position in this list, so reordering
     * the names means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "acknowledgedConversationEntryIdentifier", "acknowledgementTimestamp", "entryType")

    /**
     * This one String adapter decodes and encodes both identifier fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "acknowledgementTimestamp")

    private val conversationEntryTypeAdapter: JsonAdapter<ConversationEntryType> =
        moshi.adapter(ConversationEntryType::class.java, emptySet(), "entryType")

    /**
     * Each field starts as null so that a value still null after the loop means its key never
     * appeared; a key that is present with a JSON null fails earlier, inside the loop, through
     * unexpectedNull.
     */
    override fun fromJson(reader: JsonReader): EntryPayload.AcknowledgeDeliveryPayload {
        var id: String? = null
        var acknowledgedConversationEntryIdentifier: String? = null
        var acknowledgementTimestamp: Long? = null
        var entryType: ConversationEntryType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                1 -> acknowledgedConversationEntryIdentifier =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "acknowledgedConversationEntryIdentifier",
                        "acknowledgedConversationEntryIdentifier", reader)
                2 -> acknowledgementTimestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("acknowledgementTimestamp",
                    "acknowledgementTimestamp", reader)
                3 -> entryType = conversationEntryTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entryType",
                    "entryType", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required keys are checked only here, after endObject, so a missing identifier or
        // timestamp throws missingProperty rather than a null-pointer error.
        return EntryPayload.AcknowledgeDeliveryPayload(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                acknowledgedConversationEntryIdentifier = acknowledgedConversationEntryIdentifier
                        ?: throw Util.missingProperty("acknowledgedConversationEntryIdentifier",
                                "acknowledgedConversationEntryIdentifier", reader),
                acknowledgementTimestamp = acknowledgementTimestamp ?: throw Util.missingProperty("acknowledgementTimestamp",
                    "acknowledgementTimestamp", reader)
        ).apply {
            // entryType is assigned after construction; when the JSON has no entryType key, the
            // property keeps the value the constructor gave it instead of becoming null.
            this.entryType = entryType ?: this.entryType
        }
    }

    override fun toJson(writer: JsonWriter, value: EntryPayload.AcknowledgeDeliveryPayload?) {
        // A null payload is rejected instead of being written as a JSON null, so callers that need
        // nulls must go through nullSafe.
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
        // entryType is always written, even though reading treats it as optional.
        writer.name("entryType")
        conversationEntryTypeAdapter.toJson(writer, value.entryType)
        writer.endObject()
    }

    /**
     * The capacity 61 equals the length of the result: 21 characters for the prefix, 39 for the
     * type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(61) {
        append("GeneratedJsonAdapter(").append("EntryPayload.AcknowledgeDeliveryPayload")
                .append(')') }
}
