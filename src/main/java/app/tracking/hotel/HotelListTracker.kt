/*
 * Reports hotel list analytics. It logs a screen view for the generic hotel list, with the current
 * screen category, and a button click for each tapped hotel.
 */
package app.tracking.hotel

import app.analytics.Tracker
import app.hotel4.Hotel
import screen.GetCurrentScreenCategory

class HotelListTracker(
    private val tracker: Tracker,
    private val getCurrentScreenCategory: GetCurrentScreenCategory,
) : HotelListTracking {

    override fun trackGenericList() {
        val screenCategory = getCurrentScreenCategory()?.value
        tracker.trackScreen(screenName = "Generic List - hotels", screenCategory = screenCategory)
    }

    override fun trackHotelClick(hotel: Hotel) {
        // The button name is the hotel's code rather than a fixed label.
        tracker.trackButtonClick(buttonName = hotel.hotelCode)
    }
}
