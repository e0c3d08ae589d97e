/*
 * Builds the passport overview model from the badge catalogue and the user's earned badges.
 * mapToDisplay orders earned badges newest first and matches them to catalogue entries by code.
 * The newest goes to the header and the rest to the earned list. Unearned catalogue badges become
 * locked badges, paired two per entry. Tilts are random, so repeated calls give different
 * rotations.
 */
package app.passport.mapper

import android.view.Gravity
import app.translate.Translate
import passport.badges.EarnedPassportBadge
import passport.badges.PassportBadge
import passport.display2.EarnedBadgeDisplay
import passport.display2.LockedBadgeDisplay
import passport.display2.PassportOverviewDisplay
import passport.display2.PassportOverviewHeaderDisplay
import passport.display2.PassportOverviewLockedBadgesDisplay

class PassportOverviewDisplayMapper(
        private val translate: Translate,
        private val lockedBackgroundMapper: ShapeIconMapper
) {

    private fun List<PassportBadge>.findMatching(
            earnedBadge: EarnedPassportBadge
    ): PassportBadge? {
        // Matches on code only, so if the catalogue repeats a code, the first entry wins.
        return firstOrNull { earnedBadge.code == it.code }
    }

    // The first earned badge goes to the header, the rest are listed
    private fun takeBadges(badges: List<EarnedBadgeDisplay>) =
            if (badges.isEmpty()) emptyList() else badges.drop(1)

    private suspend fun mapHeader(badges: List<EarnedBadgeDisplay>) = PassportOverviewHeaderDisplay(
            title = translate.translate("digital_passport.header_title"),
            firstEarnedBadge = badges.firstOrNull()
    )

    private suspend fun mapLockedDisplay(
            lockedBadges: Map<LockedBadgeDisplay, LockedBadgeDisplay?>
    ): PassportOverviewLockedBadgesDisplay? {
        // An empty map means every catalogue badge is earned, so no locked section is built.
        return if (lockedBadges.isEmpty()) null else PassportOverviewLockedBadgesDisplay(
                title = translate.translate("digital_passport.locked_badges.title"),
                subtitle = translate.translate("digital_passport.locked_badges.subtitle"),
                lockedBadges = lockedBadges
        )
    }

    private fun createBadgeItem(
            passportBadge: PassportBadge,
            index: Int
    ): EarnedBadgeDisplay {
        return EarnedBadgeDisplay(
                code = passportBadge.code,
                imageUrl = passportBadge.imageUrl,
                gravity = if (index % 2 == 0) Gravity.START else Gravity.END,
                rotation = if (index % 2 == 0) -randomOffset() else randomOffset()
        )
    }

    private fun createLockedBadge(badge: PassportBadge): LockedBadgeDisplay {
        return LockedBadgeDisplay(
                code = badge.code,
                title = badge.title,
                rotation = if ((0..1).random() == 1)
                    -randomOffset()
                else
                    randomOffset(),
                background = lockedBackgroundMapper.iconFor(badge.disabledShape)
        )
    }

    // Pairs consecutive badges; an odd last badge is paired with null
    private fun mapLockedBadges(
            badges: List<PassportBadge>?
    ): Map<LockedBadgeDisplay, LockedBadgeDisplay?> {
        val badgeMap = mutableMapOf<LockedBadgeDisplay, LockedBadgeDisplay?>()
        var pending: LockedBadgeDisplay? = null
        // For badges A, B, C: A waits, B pairs with it, and C is still waiting at the end, giving
        // {A→B, C→null}.
        badges?.forEach { badge ->
            val previous = pending
            if (previous != null) {
                badgeMap[previous] = createLockedBadge(badge)
                pending = null
            } else {
                pending = createLockedBadge(badge)
            }
        }
        pending?.let { badgeMap += it to null }
        return badgeMap
    }

    private fun mapBadges(badges: List<PassportBadge>?): List<EarnedBadgeDisplay> {
        return badges?.mapIndexed { index, badge -> createBadgeItem(badge, index) } ?: emptyList()
    }

    /**
     * The range is inclusive, giving whole numbers 5 through 25 as floats.
     */
    private fun randomOffset() = (5..25).random().toFloat()

    suspend fun mapToDisplay(
            badges: List<PassportBadge>,
            earnedBadges: List<EarnedPassportBadge>?
    ): PassportOverviewDisplay {
        // Earned codes missing from the catalogue are dropped. A badge earned more than once keeps
        // only its newest position.
        val matchedBadges = earnedBadges?.sortedWith(EarnedDateComparator())
                ?.mapNotNull { badges.findMatching(it) }
                ?.distinctBy { it.code } ?: emptyList()
        val earnedDisplays = mapBadges(matchedBadges)
        // Matched entries are the catalogue's own first-per-code objects, so removing them after
        // the same de-duplication leaves exactly one locked badge per unearned code.
        val missingBadges = (badges.distinctBy { it.code } - matchedBadges)
        val lockedDisplays = mapLockedBadges(missingBadges)
        return PassportOverviewDisplay(
                header = mapHeader(earnedDisplays),
                earnedBadges = takeBadges(earnedDisplays),
                lockedBadges = mapLockedDisplay(lockedDisplays)
        )
    }

    private companion object
}
