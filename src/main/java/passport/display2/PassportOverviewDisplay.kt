/*
 * Combines the header, the earned badges and an optional locked-badge section into one overview
 * model.
 */
package passport.display2

data class PassportOverviewDisplay(
    val header: PassportOverviewHeaderDisplay,
    val earnedBadges: List<EarnedBadgeDisplay>,
    val lockedBadges: PassportOverviewLockedBadgesDisplay?,
)
