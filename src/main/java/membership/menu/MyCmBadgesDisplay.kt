/*
 * Groups a badges section's title, its earned and locked badge lists, and its view-all button.
 */
package membership.menu

import passport.display2.EarnedBadgeDisplay
import passport.display2.LockedBadgeDisplay

data class MyCmBadgesDisplay(
    val title: String,
    val earnedBadges: List<EarnedBadgeDisplay>,
    val lockedBadges: List<LockedBadgeDisplay>,
    val viewAllButton: MyCmButtonDisplay,
)
