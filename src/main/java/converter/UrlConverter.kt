package converter

import androidx.room.TypeConverter
import java.net.URL

/**
 * Stores a [URL] as its text.
 */
object UrlConverter {
    @TypeConverter
    @JvmStatic
    fun fromUrl(url: URL?): String? = url?.toString()

    @TypeConverter
    @JvmStatic
    fun toUrl(value: String?): URL? = value?.let { URL(it) }
}
