/*
 * Models every action the reservation overview can trigger as a sealed set of cases, so a `when`
 * over OverviewAction can be exhaustive without an else branch. Cases that carry a maintenance
 * flag override inMaintenance and also pass it to the base constructor. All other cases leave the
 * base value at its default null, so reading inMaintenance through the base type gives null, not
 * false, when a case has no flag. Each case carries the data needed to act on it, such as a
 * reservation ID, a hotel code, a calendar intent data value or edit-guest data.
 */
package app.reservation.overview

import app.convenience.model.ReservationNavigationAction
import app.calendar.CalendarIntentData
import com.ralretia.app.domain.invoice.ralbelor_repository.model.keep.RalbelorInvoiceAddress
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import com.ralretia.app.presentation.ui.reservation.details.edit.model.EditGuestData

sealed class OverviewAction(open val inMaintenance: Boolean? = null) {
    /**
     * A singleton with no payload, so every use is the same instance, and its inMaintenance reads
     * null.
     */
    object NoAction : OverviewAction()

    data class RouteToHotelAction(val details: String) : OverviewAction()

    data class CheckinInfoAction(val requiresPassport: Boolean) : OverviewAction()

    /**
     * Overriding with a non-null Boolean means this case and every other case that overrides it
     * always report true or false, never null.
     */
    data class CheckinAction(override val inMaintenance: Boolean) : OverviewAction(inMaintenance)

    data class OpenBalanceAction(
        override val inMaintenance: Boolean,
        val reservationId: ReservationID,
    ) : OverviewAction(inMaintenance)

    data class BellaRoAction(
        override val inMaintenance: Boolean,
        val reservationId: ReservationID,
    ) : OverviewAction(inMaintenance)

    data class TelriNorAction(val destination: ReservationNavigationAction.BookingLanding) : OverviewAction()

    data class AddToCalendarAction(val details: CalendarIntentData) : OverviewAction()

    data class CancelBookingAction(override val inMaintenance: Boolean) : OverviewAction(inMaintenance)

    data class NotificationPermissionAction(val enabled: Boolean) : OverviewAction()

    /**
     * toastMessage is nullable, so any handler must cope with it being absent while the other
     * fields are always set.
     */
    data class HousekeepingAction(
        override val inMaintenance: Boolean,
        val reservationId: ReservationID,
        val hotelCode: String,
        val displayLanding: Boolean,
        val toastMessage: String?
    ) : OverviewAction(inMaintenance)

    data class CheckoutAction(
        override val inMaintenance: Boolean,
        val reservationId: ReservationID
    ) : OverviewAction(inMaintenance)

    data class ValbeMexAction(
        override val inMaintenance: Boolean,
        val reservationId: ReservationID,
    ) : OverviewAction(inMaintenance)

    data class InvoiceAction(
        override val inMaintenance: Boolean,
        val reservationId: ReservationID
    ) : OverviewAction(inMaintenance)

    data class InvoiceAddressAction(
        override val inMaintenance: Boolean,
        val hotelCode: String,
        val ralbelorInvoiceAddress: RalbelorInvoiceAddress?
    ) : OverviewAction(inMaintenance)

    data class EditGuestAction(
        override val inMaintenance: Boolean,
        val details: EditGuestData
    ) : OverviewAction(inMaintenance)
}
