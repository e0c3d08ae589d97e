/*
 * Value holder pairing a badge code and Achievement with its earned time and an optional hotel and
 * city.
 */
package passport.badges

import achievement.Achievement
import app.city.City
import app.hotel4.Hotel
import java.time.LocalDateTime

data class EarnedPassportBadge(
  val code: String,
  val badgeType: Achievement,
  val earnedDate: LocalDateTime,
  val hotel: Hotel?,
  val city: City?,
)
