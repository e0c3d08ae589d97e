package converter

import androidx.room.TypeConverter
import org.json.JSONObject

/**
 * Stores a string map (a web view's query and path parameters) as a JSON object text.
 */
object MapConverter {
    @TypeConverter
    @JvmStatic
    fun fromMap(map: Map<String, String>?): String? = map?.let { JSONObject(it).toString() }

    @TypeConverter
    @JvmStatic
    fun toMap(value: String?): Map<String, String> {
        val json = JSONObject(value ?: return emptyMap())
        return json.keys().asSequence().associateWith { json.getString(it) }
    }
}
