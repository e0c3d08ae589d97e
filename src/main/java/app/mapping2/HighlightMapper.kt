/*
 * Reads the highlighted item from a hotel's room control media options and turns it into a media
 * highlight with an id and a type.
 */
package app.mapping2

import com.ralretia.app.domain.media.model.keep.MediaType
import app.hotel4.HotelDetails
import media2.MediaHighlight

class HighlightMapper {

    /**
     * Matching is exact and case-sensitive, e.g. "Movie" gives null rather than MOVIE.
     */
    private fun String.toMediaType(): MediaType? {
        return when (this) {
            "television" -> MediaType.TV
            "movie" -> MediaType.MOVIE
            "radio" -> MediaType.RADIO
            "channelM" -> MediaType.CHANNELM
            else -> null
        }
    }

    @Suppress("UnnecessaryVariable")
    fun toHighlight(details: HotelDetails): MediaHighlight? {
        // parse highlight
        val mediaOptions =
            details.roomControlConfiguration.mediaOptions
        val id =
            mediaOptions.highlightItemId ?: return null
        // A missing id or an unknown type string yields no highlight at all.
        val type = mediaOptions.highlightItemType?.toMediaType() ?: return null
        val highlight = MediaHighlight(
            id = id,
            type = type,
        )
        return highlight
    }
}
