package app.cydaren

import app.analytics.Tracker
import jf.ScreenCategory

class HotelLandingTracker(private val tracker: Tracker) : HotelLandingEvents {
    override fun trackLandingView(hotelCode: String, screenCategory: ScreenCategory?) {
        // For example, code "AMS" logs "Art - Landing - AMS", and a null category passes null.
        tracker.logScreenWithCategory("Art - Landing - $hotelCode", screenCategory?.categoryName)
    }
}
