/*
 * Builds the detail display for one media item by finding its id in a MediaOverview and formatting
 * its duration.
 */
package moviedetail

import app.hotel4.HotelDetails
import app.media.display.MediaMovieDetailDisplay
import app.media.formatter.MediaMovieDetailDurationFormatter
import media2.MediaMovie
import media2.MediaOverview

class MovieDetailDisplayMapper(
    private val durationFormatter: MediaMovieDetailDurationFormatter
) {

    suspend fun map(
        mediaOverview: MediaOverview,
        currentHotel: HotelDetails,
        id: String
    ): MediaMovieDetailDisplay {
        // Searches movies first and falls back to channelM. first throws NoSuchElementException if
        // neither list has the id.
        val media: MediaMovie = mediaOverview.movies.find {
            it.id == id
        } ?: mediaOverview.channelM.first {
            it.id == id
        }
        // A missing duration stays null. Otherwise it is truncated to Int before formatting, and
        // hasTrailer is always false.
        return MediaMovieDetailDisplay(
            movieCover = media.cover,
            description = media.description,
            duration = media.duration?.toInt()?.let { durationFormatter.format(it) },
            cast = media.actors,
            year = media.year,
            hasTrailer = false
        )
    }

}
