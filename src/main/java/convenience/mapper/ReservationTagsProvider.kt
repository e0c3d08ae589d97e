/*
 * Computes string tags describing the user's current reservation situation. tagsFor always
 * includes ANY and then adds each tag whose helper returns non-null; listOfNotNull drops the nulls
 * and keeps the call order. The in-house and non-login tags come from the convenience state, and
 * the 48-hour tag comes from the convenience reservation's check-in date. The remaining tags look
 * at the whole reservations list, so several can apply together.
 */
package convenience.mapper

import app.checkin4.Reservation
import app.checkin4.Reservation.ReservationStatus
import app.convenience.model.ReservationState
import java.time.ZonedDateTime

class ReservationTagsProvider {

    fun tagsFor(
        now: ZonedDateTime,
        reservations: List<Reservation>,
        convenienceState: ReservationState,
        convenienceReservation: Reservation?
    ): List<String> {

        return listOfNotNull(
            Tags.ANY,
            nonLoginTag(convenienceState),
            inHouseTag(convenienceState),
            upcomingTag(now, convenienceState, convenienceReservation),
            reservedTag(reservations),
            afterStayTag(reservations),
            historyTag(reservations),
            noReservationTag(reservations)
        )
    }

    /**
     * Applies only in PRE_STAY with a reservation. plusDays(2) keeps the time of day, so the
     * window runs from now to the same clock time two days later, with both ends inclusive. A
     * check-in value earlier than now is excluded.
     */
    private fun upcomingTag(
        now: ZonedDateTime,
        convenienceState: ReservationState,
        convenienceReservation: Reservation?
    ): String? {
        return if (convenienceReservation != null &&
            convenienceState == ReservationState.PRE_STAY
        ) {
            val in48hours = now.plusDays(2)
            val reservationDate = convenienceReservation.checkInDateNoTime

            if (reservationDate >= now && reservationDate <= in48hours) {
                Tags.RESERVED_UPCOMING_48H
            } else {
                null
            }
        } else {
            null
        }
    }

    private fun reservedTag(reservations: List<Reservation>): String? {
        return if (reservations.any { it.status == ReservationStatus.RESERVED }) {
            Tags.RESERVED
        } else {
            null
        }
    }

    private fun afterStayTag(reservations: List<Reservation>): String? {
        return if (reservations.any { it.isAfterStay }) {
            Tags.AFTER_STAY
        } else {
            null
        }
    }

    private fun historyTag(reservations: List<Reservation>): String? {
        return if (reservations.any { it.status == ReservationStatus.HISTORY }) {
            Tags.HISTORY
        } else {
            null
        }
    }

    private fun noReservationTag(reservations: List<Reservation>): String? {
        // An empty list is the only case that yields NO_RESERVATION; the reserved, after-stay and
        // history tags are then absent, because any returns false.
        return if (reservations.isEmpty()) {
            Tags.NO_RESERVATION
        } else {
            null
        }
    }

    private fun inHouseTag(convenienceState: ReservationState): String? {
        return if (convenienceState == ReservationState.IN_HOUSE) {
            Tags.IN_HOUSE
        } else {
            null
        }
    }

    private fun nonLoginTag(convenienceState: ReservationState): String? {
        return if (convenienceState == ReservationState.NON_LOGIN) {
            Tags.NON_LOGIN_VERSION
        } else {
            null
        }
    }

    /**
     * These are the exact strings returned by tagsFor; ANY appears in every result.
     */
    object Tags {
        const val IN_HOUSE = "inHouse"
        const val RESERVED = "reserved"
        const val HISTORY = "history"
        const val AFTER_STAY = "afterStay"
        const val NON_LOGIN_VERSION = "nonLoginVersion"
        const val NO_RESERVATION = "noReservation"
        const val RESERVED_UPCOMING_48H = "reservedUpcoming48h"
        const val ANY = "any"
    }

    companion object
}
