/*
 * Display data for a badge: code, title, description, image URL, its Achievement type and the
 * shape used when it is disabled.
 */
package passport.badges

import achievement.Achievement

data class PassportBadge(
  val code: String,
  val title: String,
  val description: String,
  val imageUrl: String,
  val disabledShape: BadgeShape,
  val type: Achievement,
) {
  enum class BadgeShape {
    CIRCLE,
    RECTANGLE,
    TRIANGLE,
    FALLBACK,
  }
}
