/*
 * Converts NetworkChoiceListConfiguration to and from a JSON object holding two required arrays,
 * "choiceList" and "choiceListValueDependencies". Each array goes through a Moshi list adapter for
 * its element type, so each element is parsed by that type's own adapter. Unrecognized keys are
 * skipped. The object is built only after its closing brace is read, so both arrays must have
 * appeared with non-null values by then.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class NetworkChoiceListConfigurationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkChoiceListConfiguration>() {
    /**
     * selectName returns 0 for "choiceList" and 1 for "choiceListValueDependencies", matching the
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("choiceList",
        "choiceListValueDependencies")

    /**
     * Both list adapters are fetched once per adapter instance and reused for every read and
     * write.
     */
    private val listOfNetworkChoiceListAdapter: JsonAdapter<List<NetworkChoiceList>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, NetworkChoiceList::class.java),
            emptySet(), "choiceList")

    private val listOfNetworkChoiceListValueDependencyAdapter:
            JsonAdapter<List<NetworkChoiceListValueDependency>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            NetworkChoiceListValueDependency::class.java), emptySet(),
            "choiceListValueDependencies")

    override fun fromJson(reader: JsonReader): NetworkChoiceListConfiguration {
        var choiceList: List<NetworkChoiceList>? = null
        var choiceListValueDependencies: List<NetworkChoiceListValueDependency>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either array throws at once; an empty array is accepted and
                // yields an empty list.
                0 -> choiceList = listOfNetworkChoiceListAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("choiceList", "choiceList", reader)
                1 -> choiceListValueDependencies =
                    listOfNetworkChoiceListValueDependencyAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("choiceListValueDependencies",
                        "choiceListValueDependencies", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName alone leaves the reader on the value; skipValue consumes it whole,
                    // including any nested object or array.
                    reader.skipValue()
                }
            }
        }
        // This leaves the reader after this object, so an enclosing adapter can go on with the
        // next token before the required-field checks run.
        reader.endObject()
        return NetworkChoiceListConfiguration(
            choiceList = choiceList ?: throw Util.missingProperty("choiceList", "choiceList",
                reader),
            choiceListValueDependencies =
                choiceListValueDependencies ?: throw Util.missingProperty("choiceListValueDependencies",
                    "choiceListValueDependencies", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkChoiceListConfiguration?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("choiceList")
        listOfNetworkChoiceListAdapter.toJson(writer, value_.choiceList)
        writer.name("choiceListValueDependencies")
        listOfNetworkChoiceListValueDependencyAdapter.toJson(writer, value_.choiceListValueDependencies)
        writer.endObject()
    }

    /**
     * 52 is the exact length of the result: 21 for the prefix, 30 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("NetworkChoiceListConfiguration").append(')')
    }
}
