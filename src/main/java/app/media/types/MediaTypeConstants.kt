package app.media.types

import com.ralretia.app.domain.media.model.keep.MediaType

/** The media type a media body carries when none is given: the first type, TV. */
object MediaTypeConstants {
    val DEFAULT: MediaType = MediaType.TV
}
