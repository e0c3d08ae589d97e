/*
 * Overview header: a title plus an optional first earned badge.
 */
package passport.display2

data class PassportOverviewHeaderDisplay(
    val title: String,
    val firstEarnedBadge: EarnedBadgeDisplay?,
)
