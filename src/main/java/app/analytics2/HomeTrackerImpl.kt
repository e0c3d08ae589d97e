/*
 * Sends one "view_home" event whose parameters hold the banner and promo lists, each converted to
 * a JSON array string with Gson.
 */
package app.analytics2

import app.analytics.Tracker
import app.convenience.model.ReservationState
import com.google.gson.Gson

class HomeTrackerImpl(
    private val tracker: Tracker,
    private val gson: Gson
): HomeTracker {
    override fun trackHomeView(state: ReservationState, banners: List<String>?, promos: List<String>?) {
        // A null list leaves its key out of the event, while an empty list is still sent as "[]".
        // If both lists are null, the event is sent with an empty map.
        val map = mutableMapOf<String, String>()
        if (banners != null) {
            map["banners"] = gson.toJson(banners)
        }
        if (promos != null) {
            map["promos"] = gson.toJson(promos)
        }
        tracker.trackEvent("view_home", map)
    }

    companion object
}
