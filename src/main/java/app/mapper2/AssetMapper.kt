/*
 * Converts an asset entity into a media source, with the kind picked by the file's content type.
 */
package app.mapper2

import app.media.model.MediaSource
import app.media.model.MediaSource.Animated
import app.media.model.MediaSource.Audio
import app.media.model.MediaSource.Static
import app.media.model.MediaSource.Video
import com.ralretia.app.base_app.shared_data.masterdata.model.AssetEntity

class AssetMapper {
    private fun ensureHttps(url: String): String {
        // Anything not starting with "https:" gets it prefixed, so a value starting with "//"
        // becomes a full https URL.
        return if (!url.startsWith("https:")) "https:$url" else url
    }

    fun toMedia(entity: AssetEntity): MediaSource? {
        // No file gives null. An unlisted content type falls to Static, the only kind that also
        // keeps the description.
        return entity.file?.let { file ->
            when(file.contentType) {
                "application/json" -> {
                    Animated(ensureHttps(file.url))
                }

                "video/mp4" -> {
                    Video(ensureHttps(file.url))
                }

                "audio/mpeg" -> {
                    Audio(ensureHttps(file.url))
                }

                else -> Static(ensureHttps(file.url), entity.description)
            }
        }
    }
}
