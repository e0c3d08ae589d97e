package app.reservation.overview

import app.convenience.model.ReservationNavigationAction
import app.calendar.CalendarIntentData
import com.ralretia.app.domain.invoice.ralbelor_repository.model.keep.RalbelorInvoiceAddress
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import com.ralretia.app.presentation.ui.reservation.details.edit.model.EditGuestData

/**
 * Actions that don't override inMaintenance report null, so null means the action carries no
 * maintenance flag, not false. Overriding subclasses narrow it to a non-null Boolean and pass that
 * same value up to this constructor.
 */
sealed class OverviewAction(open val inMaintenance: Boolean? = null) {
    /**
     * A singleton with no payload; its inMaintenance is null.
     */
    object NoAction : OverviewAction()

    data class ActionRouteToHotel(val details: String) : OverviewAction()

    data class ActionCheckinInfo(val requiresPassport: Boolean) : OverviewAction()

    data class ActionCheckin(override val inMaintenance: Boolean) : OverviewAction(inMaintenance)

    data class ActionOpenBalance(
        override val inMaintenance: Boolean,
        val reservationId: ReservationID,
    ) : OverviewAction(inMaintenance)

    data class ActionBellaRo(
        override val inMaintenance: Boolean,
        val reservationId: ReservationID,
    ) : OverviewAction(inMaintenance)

    data class ActionTelriNor(val destination: ReservationNavigationAction.BookingLanding) : OverviewAction()

    data class ActionAddToCalendar(val details: CalendarIntentData) : OverviewAction()

    data class ActionCancelBooking(override val inMaintenance: Boolean) : OverviewAction(inMaintenance)

    data class ActionNotificationPermission(val enabled: Boolean) : OverviewAction()

    /**
     * Only toastMessage may be null; reservationId and hotelCode are always supplied.
     */
    data class ActionHousekeeping(
        override val inMaintenance: Boolean,
        val reservationId: ReservationID,
        val hotelCode: String,
        val displayLanding: Boolean,
        val toastMessage: String?
    ) : OverviewAction(inMaintenance)

    data class ActionCheckout(
        override val inMaintenance: Boolean,
        val reservationId: ReservationID
    ) : OverviewAction(inMaintenance)

    data class ActionValbeMex(
        override val inMaintenance: Boolean,
        val reservationId: ReservationID,
    ) : OverviewAction(inMaintenance)

    data class ActionInvoice(
        override val inMaintenance: Boolean,
        val reservationId: ReservationID
    ) : OverviewAction(inMaintenance)

    /**
     * The invoice address may be null; hotelCode is always supplied.
     */
    data class ActionInvoiceAddress(
        override val inMaintenance: Boolean,
        val hotelCode: String,
        val ralbelorInvoiceAddress: RalbelorInvoiceAddress?
    ) : OverviewAction(inMaintenance)

    data class ActionEditGuest(
        override val inMaintenance: Boolean,
        val details: EditGuestData
    ) : OverviewAction(inMaintenance)
}
