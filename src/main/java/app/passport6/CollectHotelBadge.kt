/*
 * Awards one hotel-stay badge per distinct hotel among the relevant reservations. It filters with
 * IsReservationRelevantForBadges and saves each badge through CollectPassportBadge.
 */
package app.passport6

import achievement.Achievement
import app.checkin4.Reservation
import passport.badges.NewPassportBadge

class CollectHotelBadge internal constructor(
	private val collectPassportBadge: CollectPassportBadge,
	private val isReservationRelevantForBadges: IsReservationRelevantForBadges
) {

	suspend operator fun invoke(reservations: List<Reservation>) {
		reservations
			.filter { isReservationRelevantForBadges.isRelevant(it) }
			.map { it.hotel }
			.distinct()
			.forEach { hotel ->
				val checkOutDate = reservations
					.first { isReservationRelevantForBadges.isRelevant(it) && it.hotel.hotelName == hotel.hotelName }
					.checkOutDateNoTime
					.toLocalDateTime()

				collectPassportBadge(
					NewPassportBadge(
						badgeType = Achievement.STAY_HOTEL,
						earnedDate = checkOutDate,
						hotel = hotel
					)
				)
			}
	}

}
