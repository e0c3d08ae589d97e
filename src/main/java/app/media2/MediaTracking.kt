package app.media2

import com.ralretia.app.domain.media.model.keep.MediaType
import screen.ScreenCategory

/**
 * A null screenCategory is allowed and is passed on to the tracker.
 */
interface MediaTracking {

    /**
     * Tracks screen view based on selected media type.
     * Maps each MediaType to the appropriate analytics screen name.
     */
    fun trackSelection(mediaType: MediaType, screenCategory: ScreenCategory?)

}
