/*
 * Badge value whose earnedDate defaults to the time of construction and whose hotel defaults to
 * null.
 */
package passport.badges

import achievement.Achievement
import app.hotel4.Hotel
import java.time.LocalDateTime

data class NewPassportBadge(
  val badgeType: Achievement,
  val earnedDate: LocalDateTime = LocalDateTime.now(),
  val hotel: Hotel? = null,
)
