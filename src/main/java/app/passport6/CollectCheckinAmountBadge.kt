/*
 * Awards check-in count badges: relevant reservations are sorted by checkout date, and the 3rd,
 * 8th and 11th checkout dates become the earned dates of each milestone reached.
 */
package app.passport6

import achievement.Achievement
import app.checkin4.Reservation
import passport.badges.NewPassportBadge

class CollectCheckinAmountBadge(
    private val collectPassportBadge: CollectPassportBadge,
    private val isReservationRelevantForBadges: IsReservationRelevantForBadges
) {
    suspend fun collect(reservations: List<Reservation>) {
        // The ascending sort makes index n-1 the nth stay by checkout date.
        val relevantReservationList = reservations
                .filter { isReservationRelevantForBadges.isRelevant(it) }
                .sortedBy { it.checkOutDateNoTime }

        // Thresholds are checked independently, largest first; e.g. 9 relevant reservations yield
        // CHECKIN_8 dated by index 7 and CHECKIN_3 by index 2, but no CHECKIN_11.
        if (relevantReservationList.size >= 11)
            collectPassportBadge(
                NewPassportBadge(
                    badgeType = Achievement.CHECKIN_11,
                    earnedDate = relevantReservationList[10].checkOutDateNoTime.toLocalDateTime()
                )
            )
        if (relevantReservationList.size >= 8)
            collectPassportBadge(
                NewPassportBadge(
                    badgeType = Achievement.CHECKIN_8,
                    earnedDate = relevantReservationList[7].checkOutDateNoTime.toLocalDateTime()
                )
            )
        if (relevantReservationList.size >= 3)
            collectPassportBadge(
                NewPassportBadge(
                    badgeType = Achievement.CHECKIN_3,
                    earnedDate = relevantReservationList[2].checkOutDateNoTime.toLocalDateTime()
                )
            )
    }
}
