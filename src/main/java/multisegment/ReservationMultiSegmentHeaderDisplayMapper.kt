/*
 * Builds the header item of a multi-room list from a translated fixed title and the chosen
 * reservation's display model. The shared item mapper produces that model and receives the whole
 * overview along with the reservation. The color style is passed through unchanged.
 */
package multisegment

import app.checkin4.Reservation
import app.checkin4.ReservationOverview
import app.reservation.ui2.ReservationColor
import app.translate.Translate
import reservationmapper.ReservationDisplayMapper
import reservation.ui.model.ReservationListItem
import reservation.ui.model.ReservationListItem.Header

class ReservationMultiSegmentHeaderDisplayMapper(
    private val translate: Translate,
    private val itemMapper: ReservationDisplayMapper,
) {
    suspend fun map(
        overview: ReservationOverview,
        reservation: Reservation,
        style: ReservationColor,
    ): ReservationListItem.Header {
        return Header(
            title = translate.translate("reservation_details.multi_room.header"),
            reservation = itemMapper.map(overview, reservation),
            style = style
        )
    }

    companion object
}
