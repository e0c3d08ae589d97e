/*
 * Sends the free-drink step-one and claimed events to Tracker, each with the hotel under the key
 * hotel.
 */
package app.bellalix

import app.analytics.Tracker

class BellaLixTracker(private val tracker: Tracker) : BellaLixEvents {

    override fun trackStepOne(hotel: String) {
        tracker.trackEvent("free_drink_step_1", mapOf("hotel" to hotel))
    }

    override fun trackClaimed(hotel: String) {
        tracker.trackEvent("free_drink_claimed", mapOf("hotel" to hotel))
    }
}
