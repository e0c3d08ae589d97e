/*
 * Implements AnalyticsTracker on top of Tracker. Events that carry parameters are sent as button
 * clicks and bare keys as plain events. Reservation state is written as a group of user
 * properties.
 */
package app.analytics2

import app.analytics.Tracker
import app.convenience.model.ConvenienceStateDetails
import app.convenience.model.ReservationState
import com.google.gson.Gson
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

class ReservationStateTracker(
    private val tracker: Tracker,
    private val gson: Gson
): AnalyticsTracker {
    override fun trackEvent(trackingKey: String, hotelBlockHotelCode: String?, params: Map<String, String>?) {
        // The map is copied so that adding the hotel key never changes the caller's map, and a
        // null map starts out empty. A non-null hotel code replaces any "hotel" entry already in
        // params.
        val p = params?.toMutableMap() ?: mutableMapOf()
        if (hotelBlockHotelCode != null) {
            p["hotel"] = hotelBlockHotelCode
        }
        tracker.trackButtonClick(trackingKey, p.toMap())
    }

    override fun trackKey(trackingKey: String) = tracker.trackEvent(trackingKey)

    override fun trackReservationState(convenienceStateDetails: ConvenienceStateDetails) {
        tracker.setUserProperty("reservation_state", label(convenienceStateDetails.reservationState))
        val reservation = convenienceStateDetails.reservation
        // Every property is set on each call, with an empty string used when there is no
        // reservation or a field is null.
        tracker.setUserProperty("reservation_id", reservation?.identifier?.ID ?: "")
        tracker.setUserProperty("value", reservation?.identifier?.toString() ?: "")
        tracker.setUserProperty("hotel", reservation?.hotel?.hotelCode ?: "")
        tracker.setUserProperty("arrival_date", reservation?.checkInDateNoTime?.format() ?: "")
        tracker.setUserProperty("departure_date", reservation?.checkOutDateNoTime?.format() ?: "")
    }

    /**
     * The when is an expression, so it has to cover every ReservationState. A newly added state
     * therefore needs a label here before the code will compile.
     */
    private fun label(state: ReservationState) = when (state) {
        ReservationState.NON_LOGIN -> "nonlogin"
        ReservationState.FALLBACK -> "fallback"
        ReservationState.NO_UPCOMING_RESERVATIONS -> "not booked"
        ReservationState.PRE_STAY -> "pre-stay"
        ReservationState.IN_HOUSE -> "inhouse"
        ReservationState.AFTER_STAY -> "post-stay"
    }

    /**
     * Gives eight zero-padded digits with no separators: year, then month, then day.
     */
    private fun ZonedDateTime.format(): String = this.format(DateTimeFormatter.ofPattern("yyyyMMdd"))

    companion object
}
