/*
 * Awards the three-stays badge once the relevant reservations cover at least three distinct
 * hotels.
 */
package app.passport6

import achievement.Achievement
import app.checkin4.Reservation
import passport.badges.NewPassportBadge

class CollectThreeStaysBadge internal constructor(
	private val collectPassportBadge: CollectPassportBadge,
	private val isReservationRelevantForBadges: IsReservationRelevantForBadges
) {

	suspend operator fun invoke(reservations: List<Reservation>) {
		val relevantHotels = reservations
			.filter { isReservationRelevantForBadges.isRelevant(it) }
			.map { it.hotel }
			.distinct()

		// distinct compares hotels by equality, so several stays at one hotel count once.
		if (relevantHotels.size >= 3) {
			collectPassportBadge(
				NewPassportBadge(
					badgeType = Achievement.STAY_HOTELS_3,
				)
			)
		}
	}

}
