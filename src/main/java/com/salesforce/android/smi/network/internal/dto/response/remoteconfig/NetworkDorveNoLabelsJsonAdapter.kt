/*
 * Reads and writes NetworkDorveNoLabels as a JSON object with a single string field, "display".
 * fromJson walks the object's names through the options table and keeps the value of "display". It
 * skips any other name together with its value. It then builds the object only if "display" was
 * present and not null. toJson writes that one field back out.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class NetworkDorveNoLabelsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkDorveNoLabels>() {
    /**
     * Index 0 of this table is "display". selectName returns -1 for any name not in it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("display")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "display")

    override fun fromJson(reader: JsonReader): NetworkDorveNoLabels {
        var display: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If "display" appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                // An explicit JSON null throws here with an unexpected-null error. A key that is
                // absent instead reaches the missing-property check below.
                0 -> display = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("display", "display", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The check runs after endObject, so the whole object has been consumed before a missing
        // "display" is reported.
        return NetworkDorveNoLabels(
            display = display ?: throw Util.missingProperty("display", "display", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkDorveNoLabels?) {
        // Null is refused here. Nullable values go through a nullSafe() wrapper, which handles
        // null before this adapter is called.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("display")
        stringAdapter.toJson(writer, value_.display)
        writer.endObject()
    }

    /**
     * 42 is only the builder's starting capacity.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("NetworkDorveNoLabels").append(')')
    }
}
