/*
 * Immutable display values for a badge not yet earned; equality spans every field.
 */
package passport.display2

data class LockedBadgeDisplay(
    val code: String,
    val title: String,
    val rotation: Float,
    val background: Int,
)
