/*
 * Turns one reservation of a multi-room booking into a list row. The reserved flag comes from its
 * status, and the row has a numbered title, a nights-and-guests subtitle and a view button label.
 * All text is looked up by translation key, with placeholders filled in.
 */
package multisegment

import app.checkin4.Reservation
import app.reservation.ui2.ReservationColor
import app.translate.Translate
import reservation.ui.model.ReservationListItem

class ReservationMultiSegmentHeaderReservationDisplayMapper(
    private val translate: Translate,
) {

    suspend fun map(
        reservation: Reservation,
        index: Int,
        style: ReservationColor,
    ): ReservationListItem.Reservation {
        // The index is zero-based, but titles count rooms from 1, so index 0 fills [INDEX] with 1.
        return ReservationListItem.Reservation(
            reservationId = reservation.identifier,
            isReserved = reservation.status == Reservation.ReservationStatus.RESERVED,
            title = headerText(roomIndex = index + 1),
            subtitle = reservation.getSubtitle(),
            button = viewButtonLabel(),
            style = style,
        )
    }

    private suspend fun viewButtonLabel(): String {
        return translate.translate("reservation_details.multi_room.segment.body_view_button")
    }

    private suspend fun headerText(roomIndex: Int): String {
        return translate.translate(
            "reservation_details.multi_room.segment.body_header",
            "[INDEX]" to roomIndex.toString()
        )
    }

    private suspend fun Reservation.getSubtitle(): String {
        // The singular key is chosen only for exactly one night, so 0 or 3 nights both use the
        // plural key, with [NIGHTS] set to the count.
        val nights = translate.translate(
            "reservation_details.multi_room.segment.body_nights_${
                if (numberOfNights == 1) "singular" else "plural"
            }",
            "[NIGHTS]" to numberOfNights.toString()
        )
        // The same rule applies to guests: 1 person picks the singular key, and any other count
        // picks the plural key with [AMOUNT] filled in.
        val guests = translate.translate(
            "reservation_details.multi_room.segment.body_guests_${if (people == 1) "singular" else "plural"}",
            "[AMOUNT]" to people.toString()
        )
        // The night and guest texts are joined by a katakana middle dot with spaces on both sides.
        return "$nights ・ ${guests}"
    }

    companion object
}
