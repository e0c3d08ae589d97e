/*
 * Stands in for PeltaTor's art master data (no part of the app): masterdata/v1/hotels/{hotel}/art at
 * content.example, a hotel's art guide from art.json (each piece with its artist, where it stands
 * in the hotel, its image and audio assets), and the audio of a piece that has it: a short tone
 * (WAV) made here, as the content service would serve the recorded file.
 */
package backend

import com.google.gson.JsonObject
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import kotlin.math.sin

object Art {

    private const val HOST = "content.example"
    private val data: JsonObject by lazy { Backend.data("art").asJsonObject }

    fun register() {
        Backend.route("GET", HOST, "/masterdata/v1/hotels/{hotelCode}/art") { call ->
            if (call.query["language"].isNullOrBlank()) throw Refused(400, "language is missing", "invalid_request")
            val hotel = call.params.getValue("hotelCode").uppercase()
            val art = data.getAsJsonObject(hotel) ?: throw Refused(404, "no art in hotel $hotel", "not_found")
            ok(mapOf("entryTitle" to art.get("entryTitle").asString, "items" to art.getAsJsonArray("items").objects().map { item ->
                item.entrySet().associate { (name, value) ->
                    name to if (name in listOf("image", "audio") && !value.isJsonNull) asset(item, name, value.asString) else value
                }
            }))
        }
        Backend.route("GET", HOST, "/art/audio/{file}") { call ->
            val id = call.params.getValue("file").removeSuffix(".wav")
            data.entrySet().flatMap { it.value.asJsonObject.getAsJsonArray("items").objects() }
                .firstOrNull { it.get("entryTitle").asString == id && !it.get("audio").isJsonNull } ?: throw Refused(404, "no such audio", "not_found")
            Reply(200, String(tone(), Charsets.ISO_8859_1), "audio/wav")
        }
    }

    private fun asset(item: JsonObject, kind: String, url: String) = mapOf(
        "title" to item.get("artworkTitle").asString, "description" to null,
        "file" to mapOf("url" to url, "fileName" to url.substringAfterLast('/'), "contentType" to if (kind == "audio") "audio/wav" else "image/png"),
    )

    /**
     * About two seconds of a 440 Hz tone, 8 kHz 8-bit mono PCM, quiet and with sizes chosen so that
     * every byte stays below 128 (a reply's body is text, sent as UTF-8).
     */
    private fun tone(): ByteArray {
        val rate = 8000
        val samples = ByteArray(0x3E00) { (64 + 60 * sin(2 * Math.PI * 440 * it / rate)).toInt().toByte() }
        val out = ByteArrayOutputStream()
        DataOutputStream(out).apply {
            fun le(value: Int, bytes: Int) = repeat(bytes) { writeByte(value shr (8 * it)) }
            writeBytes("RIFF"); le(36 + samples.size, 4); writeBytes("WAVEfmt "); le(16, 4); le(1, 2); le(1, 2)
            le(rate, 4); le(rate, 4); le(1, 2); le(8, 2); writeBytes("data"); le(samples.size, 4); write(samples)
        }
        return out.toByteArray()
    }
}
