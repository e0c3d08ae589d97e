/*
 * Awards the first-checkout badge: among relevant reservations, the first one in list order with
 * HISTORY status and at least one night supplies the earned date.
 */
package app.passport6

import achievement.Achievement
import app.checkin4.Reservation
import passport.badges.NewPassportBadge

class CollectCheckoutBadge(
    private val collectPassportBadge: CollectPassportBadge,
    private val isReservationRelevantForBadges: IsReservationRelevantForBadges
) {

    suspend fun collect(reservations: List<Reservation>) {
        val relevantReservationList = reservations
                .filter { isReservationRelevantForBadges.isRelevant(it) }

        // Zero-night stays never qualify; when none match, no badge is requested.
        val history = relevantReservationList
                .find { it.status == Reservation.ReservationStatus.HISTORY && it.numberOfNights >= 1 }

        if (history != null) collectPassportBadge(NewPassportBadge(
                badgeType = Achievement.CHECKOUT_FIRST,
                earnedDate = history.checkOutDateNoTime.toLocalDateTime()
        ))
    }
}
