/*
 * Builds the flat item list for a multi-reservation overview. The room selector picks one
 * reservation, and a header is built around it. After the header comes one row and one divider for
 * each reservation. All items share a single color style derived from the header color.
 */
package multisegment

import app.checkin4.ReservationOverview
import app.reservation.ui2.ReservationColor
import app.reservation.usecase2.RoomSelector
import reservation.ui.model.ReservationListItem
import reservation.ui.model.ReservationListItem.Divider

class ReservationMultiSegmentDisplayMapper(
    private val headerMapper: ReservationMultiSegmentHeaderDisplayMapper,
    private val reservationMapper: ReservationMultiSegmentHeaderReservationDisplayMapper,
    private val filterMostRelevantReservationFromOverview: RoomSelector,
) {

    suspend fun map(
        overview: ReservationOverview,
        headerColor: Int
    ): List<ReservationListItem> {
        // Only a positive value gives a colored style, so zero or a negative value falls back to
        // Plain.
        val style =
            if (headerColor > 0) ReservationColor.Colored(headerColor) else ReservationColor.Plain
        val mostRelevantReservation = filterMostRelevantReservationFromOverview.selectRoom(overview)
        val header = headerMapper.map(
            overview = overview,
            reservation = mostRelevantReservation,
            style = style,
        )
        val toReturn = mutableListOf<ReservationListItem>(header, Divider(0))
        // Divider numbers continue from the header's Divider(0). With two reservations the list
        // reads header, Divider(0), row 0, Divider(1), row 1, Divider(2).
        var index = 1
        overview.reservations.forEachIndexed { i, reservation ->
            toReturn.add(
                reservationMapper.map(
                    reservation = reservation,
                    index = i,
                    style = style,
                )
            )
            toReturn.add(Divider(index++))
        }
        // toList hands back a read-only copy instead of the mutable builder.
        return toReturn.toList()
    }
}
