/*
 * Loads icons.json from the app assets once, when the object is first used, and parses it into a
 * JsonObject. getIcon then maps icon names to glyph strings, and returns an empty string whenever
 * the file, the JSON or the key is missing.
 */
package app.survey

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.BufferedReader
import java.io.InputStreamReader

object IconLookup {

    /**
     * LibraryModule.application must be set before this object is first touched; otherwise the
     * failure is caught here and icons stay null for as long as this object lives.
     */
    private val rawIcons: String? = try {
        BufferedReader(
            InputStreamReader(
                LibraryModule.application.applicationContext.assets.open("icons.json"),
                Charsets.UTF_8
            ), DEFAULT_BUFFER_SIZE
        ).use { it.readText() }
    } catch (_: Exception) {
        null
    }

    private val iconsJson: JsonObject? = try {
        rawIcons?.let { JsonParser.parseString(it).asJsonObject }
    } catch (_: Exception) {
        null
    }

    fun getIcon(icon: String): String {
        // Guard no JSON
        val allIcons = rawIcons ?: return ""
        val iconsJson = iconsJson ?: return ""
        if (icon.isEmpty()) return ""

        return try {
            // Strips the prefix, so "fa fa-star" looks up key "star"; a missing key makes asString
            // throw on null, which the catch turns into "".
            if (icon.contains("fa fa-")) {
                val key = icon.substringAfter("fa fa-")
                val glyph = iconsJson[key].asString

                when {
                    glyph.isNotEmpty() -> glyph
                    else -> ""
                }
            } else {
                iconsJson[icon].asString
            }
        } catch (_: Exception) {
            "" // unknown icon keys and other lookup errors give an empty string
        }
    }

}
