/*
 * Stands in for PeltaTor's art master data (no part of the app): masterdata/v1/hotels/{hotel}/art at
 * content.example, a hotel's art guide from art.json (each piece with its artist, where it stands
 * in the hotel, and its image and audio assets), and the pieces' audio guides at media.example: the files in art/ beside
 * this one (ams-canal-blue.mp3, a short silent MP3 made for this stand-in); a piece whose file is not there gets a 404.
 */
package backend

import com.google.gson.JsonObject
import java.io.File

object Art {

    private const val HOST = "content.example"
    private const val MEDIA = "media.example"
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
        Backend.route("GET", MEDIA, "/art/{file}") { call ->
            val file = File(Backend.dir, "art/${call.params.getValue("file")}").takeIf { it.isFile } ?: throw Refused(404, "no such file", "not_found")
            Reply(200, "", "audio/mpeg", bytes = file.readBytes())
        }
    }

    private fun asset(item: JsonObject, kind: String, url: String) = mapOf(
        "title" to item.get("artworkTitle").asString, "description" to null,
        "file" to mapOf("url" to url, "fileName" to url.substringAfterLast('/'), "contentType" to if (kind == "audio") "audio/mpeg" else "image/png"),
    )
}
