/*
 * Tracks a screen named from the hotel code, e.g. ABC gives "Art - Landing - ABC"; a null category
 * sends null.
 */
package app.cydaren

import app.analytics.Tracker
import screen.ScreenCategory

class HotelLandingTracker(private val tracker: Tracker) : HotelLandingEvents {
    override fun trackLandingView(hotelCode: String, screenCategory: ScreenCategory?) {
        tracker.trackScreen("Art - Landing - $hotelCode", screenCategory?.value)
    }
}
