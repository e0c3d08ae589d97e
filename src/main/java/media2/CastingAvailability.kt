/*
 * Either carries reservation details when casting is available, or is NotAvailable.
 */
package media2

import app.checkin4.ReservationDetails

sealed class CastingAvailability {
    data class Available(val details: ReservationDetails) : CastingAvailability()
    data object NotAvailable : CastingAvailability()
}
