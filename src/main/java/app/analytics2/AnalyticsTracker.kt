/*
 * Declares how keyed events are sent, optionally tagged with a hotel code, and how the current
 * reservation state is recorded.
 */
package app.analytics2

import app.convenience.model.ConvenienceStateDetails

interface AnalyticsTracker {
    fun trackEvent(trackingKey: String, hotelBlockHotelCode: String?, params: Map<String, String>?)
    fun trackKey(trackingKey: String)
    fun trackReservationState(convenienceStateDetails: ConvenienceStateDetails)
}
