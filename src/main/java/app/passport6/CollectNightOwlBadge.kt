/*
 * Awards the night-owl badge when the app is used in the small hours while the guest is checked in
 * at a hotel.
 */
package app.passport6

import achievement.Achievement
import app.checkin4.Reservation
import app.factories.GetTime
import java.time.ZonedDateTime
import passport.badges.NewPassportBadge

class CollectNightOwlBadge internal constructor(private val getTime: GetTime, private val collectPassportBadge: CollectPassportBadge) {


	private fun isCheckedInAt(now: ZonedDateTime, reservation: Reservation): Boolean =
		reservation.status == Reservation.ReservationStatus.IN_HOUSE && (now >= reservation.checkInDateNoTime && now < reservation.checkOutDateNoTime.plusDays(1))

	suspend operator fun invoke(reservations: List<Reservation>) {
		val now = getTime.invoke()

		val canCollectAchievement = reservations
			.firstOrNull { isCheckedInAt(now, it) }
			?.let {
				// should be availabe between 2am and 5am
				now.hour in 2..4
			} ?: false

		if (canCollectAchievement) {
			collectPassportBadge(
				NewPassportBadge(
					badgeType = Achievement.APP_ACTIVE_NIGHT
				)
			)

		}
	}
}
