package alerts2

import app.checkin4.Reservation
import com.ralretia.app.content.model.alert.model.AlertContentEntity

class AlertVisibilityFilter {

    /**
     * Checks run in order: closed, reservation state, then hotel. A null reservationStatus skips
     * the state check, while an empty one hides the alert.
     */
    fun isAlertVisible(
        alert: AlertContentEntity,
        closedAlerts: List<String>,
        reservationStates: List<String>,
        reservation: Reservation?
    ): Boolean {

        // Don't display alert if it's closed
        if (closedAlerts.contains(alert.alertId!!)) return false

        // Don't display alert if it doesn't support current reservation state
        if (alert.reservationStatus?.intersect(reservationStates)?.isEmpty() == true) return false

        // Display alert if it applies to all hotels
        if (alert.hotels.isNullOrEmpty()) return true

        // Display alert if it applies to the current hotel
        alert.hotels?.forEach {
            if (it.code == reservation?.hotel?.hotelCode) {
                return true
            }
        }
        return false
    }
}
