/*
 * Locked-badge section; map keys use data-class equality, and each value may be null.
 */
package passport.display2

data class PassportOverviewLockedBadgesDisplay(
    val title: String,
    val subtitle: String,
    val lockedBadges: Map<LockedBadgeDisplay, LockedBadgeDisplay?>,
)
