/*
 * Converts NetworkChoiceList to and from a JSON object with a required string "choiceListId" and a
 * required array "choiceListValues". The array goes through a Moshi list adapter whose elements
 * are NetworkChoiceListValues, so parsing each value, and any error it raises, comes from that
 * element adapter. Keys are matched by their position in options, and unknown ones are skipped
 * with their values. A repeated key overwrites the earlier value. Writing always emits both keys,
 * in this order.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class NetworkChoiceListJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkChoiceList>() {
    private val options: JsonReader.Options = JsonReader.Options.of("choiceListId", "choiceListValues")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "choiceListId")

    private val listOfNetworkChoiceListValuesAdapter: JsonAdapter<List<NetworkChoiceListValues>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            NetworkChoiceListValues::class.java), emptySet(), "choiceListValues")

    override fun fromJson(reader: JsonReader): NetworkChoiceList {
        var choiceListId: String? = null
        var choiceListValues: List<NetworkChoiceListValues>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either key throws here; an absent key throws only after the
                // object is closed, through missingProperty.
                0 -> choiceListId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("choiceListId", "choiceListId", reader)
                1 -> choiceListValues = listOfNetworkChoiceListValuesAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("choiceListValues", "choiceListValues", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"choiceListId":"a"} reads the id and ends the object, then throws because
        // choiceListValues is still null.
        return NetworkChoiceList(
            choiceListId = choiceListId ?: throw Util.missingProperty("choiceListId",
                "choiceListId", reader),
            choiceListValues = choiceListValues ?: throw Util.missingProperty("choiceListValues",
                "choiceListValues", reader)
        )
    }

    /**
     * A null value is rejected here rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: NetworkChoiceList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("choiceListId")
        stringAdapter.toJson(writer, value_.choiceListId)
        writer.name("choiceListValues")
        listOfNetworkChoiceListValuesAdapter.toJson(writer, value_.choiceListValues)
        writer.endObject()
    }

    /**
     * 39 is the exact length of the result: 21 for the prefix, 17 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("NetworkChoiceList").append(')')
    }
}
