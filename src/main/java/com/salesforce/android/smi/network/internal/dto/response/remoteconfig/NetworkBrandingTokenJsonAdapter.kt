/*
 * Converts NetworkBrandingToken to and from a JSON object with keys "n" and "v". Each value is
 * handed to a string adapter obtained from Moshi. Reading walks the object's keys once, and a
 * repeated key overwrites the earlier value. The token is built only after the closing brace has
 * been read.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class NetworkBrandingTokenJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkBrandingToken>() {
    /**
     * The key order sets the when branches below: selectName gives 0 for "n", 1 for "v", and -1
     * for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("n", "v")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "n")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "v")

    override fun fromJson(reader: JsonReader): NetworkBrandingToken {
        var n: String? = null
        var v: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for "n" fails here, while an absent "n" fails later at
                // construction with a missing-property error instead.
                0 -> n = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("n", "n", reader)
                // A null or absent "v" just leaves the token's v null, so {"n":"x"} reads without
                // error.
                1 -> v = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkBrandingToken(
            n = n ?: throw Util.missingProperty("n", "n", reader),
            v = v
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkBrandingToken?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("n")
        stringAdapter.toJson(writer, value_.n)
        writer.name("v")
        nullableStringAdapter.toJson(writer, value_.v)
        writer.endObject()
    }

    /**
     * 42 is the exact length of the result: 21 for the prefix, 20 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("NetworkBrandingToken").append(')')
    }
}
