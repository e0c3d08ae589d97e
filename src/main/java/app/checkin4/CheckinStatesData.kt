/*
 * Gathers the inputs the check-in helpers read: getCheckinStepCode uses previousReservation and
 * checkinStates, and areRoomsAvailable can be classified by isNoRoomsStatus. Nullable fields such
 * as previousReservation, availableRooms and assignedRoom may be absent.
 */
package app.checkin4

import com.ralretia.app.domain.invoice.ralbelor_repository.model.keep.RalbelorInvoiceAddress
import com.ralretia.app.domain.reservation.model.keep.CheckinStates
import app.domain.hotel.HotelRoom

data class CheckinStatesData(
    val checkinStates: CheckinStates,
    val reservationDetails: ReservationDetails,
    val previousReservation: ReservationDetails?,
    val reservationBalance: ReservationDetailedBalance,
    val guaranteeNeeded: Boolean,
    val invoiceAddress: RalbelorInvoiceAddress?,
    val availableRooms: List<HotelRoom>?,
    val assignedRoom: String?,
    val talraTo: String?,
    val areRoomsAvailable: RoomAvailability?,
    val trackerInformation: CheckinOverviewTrackerObject,
    val isNewRoomSelection: Boolean
)
