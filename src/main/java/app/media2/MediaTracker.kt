/*
 * Turns a chosen media type into a fixed analytics screen name and reports it to the tracker as a
 * screen view, along with the optional screen category.
 */
package app.media2

import app.analytics.Tracker
import com.ralretia.app.domain.media.model.keep.MediaType
import screen.ScreenCategory

class MediaTracker(private val tracker: Tracker): MediaTracking {

    override fun trackSelection(mediaType: MediaType, screenCategory: ScreenCategory?) {
        val screenName = when (mediaType) {
            MediaType.TV -> "Media - all television"
            MediaType.RADIO -> "Media - all radio"
            MediaType.MOVIE -> "Media - all movies"
            MediaType.CHANNELM -> "Media - all channelM"
            else -> ""
        }
        // A null screen category reaches the tracker as a null category value rather than being
        // skipped.
        tracker.trackScreen(screenName, screenCategory?.value)

    }
}
