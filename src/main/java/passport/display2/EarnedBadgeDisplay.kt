/*
 * Immutable display values for an earned badge, compared by all four fields.
 */
package passport.display2

data class EarnedBadgeDisplay(
    val code: String,
    val imageUrl: String,
    val gravity: Int,
    val rotation: Float,
)
