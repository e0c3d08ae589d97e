/*
 * Sends both TelriNor events to Tracker under book_again names, putting the hotel data in a
 * details parameter.
 */
package app.telrinor

import app.analytics.Tracker
import app.common.extension.truncate

class TelriNorTracker(private val tracker: Tracker) : TelriNorEvents {
    override fun trackTelriNorClicked(hotelCode: String) {
        tracker.trackButtonClick(
            "book_again_clicked", mapOf("details" to hotelCode)
        )
    }

    override fun trackTelriNorTilesViewed(hotelCodes: List<String>) {
        // The codes are joined with commas, so [A, B] becomes A,B, and are then truncated before
        // sending.
        val truncatedHotelCodes = hotelCodes.joinToString(",").truncate()
        tracker.trackEvent(
            "view_book_again_tiles", mapOf("details" to truncatedHotelCodes)
        )
    }

    companion object
}
