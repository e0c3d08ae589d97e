/*
 * Builds the passport badges section of a menu display. Earned entries are sorted newest first and
 * matched to catalogue badges by code, then laid out zigzagging between start and end with a
 * random tilt. Every catalogue badge that is not matched stays locked, with a random tilt and a
 * shape background. Translated title and button texts complete the display.
 */
package app.elreto.mapper

import android.view.Gravity
import passport.display2.EarnedBadgeDisplay
import passport.display2.LockedBadgeDisplay
import membership.menu.MyCmBadgesDisplay as BadgesDisplay
import membership.menu.MyCmButtonDisplay as ButtonDisplay
import membership.menu.NavItem
import passport.badges.EarnedPassportBadge
import passport.badges.PassportBadge
import app.passport.mapper.ShapeIconMapper
import app.translate.Translate

class MyCmBadgesDisplayMapper(
    private val lockedBackgroundMapper: ShapeIconMapper,
    private val translate: Translate
) {

    suspend fun mapToDisplay(
        badges: List<PassportBadge>,
        earnedBadges: List<EarnedPassportBadge>?
    ): BadgesDisplay {
        // A null earned list stays null here and ends as an empty earned row, which leaves every
        // badge locked.
        val sortedEarnedBadges = earnedBadges
            ?.sortedWith(EarnedBadgeComparator())

        // Earned entries with no catalogue badge of the same code are dropped, and an earned code
        // listed twice yields the same badge twice.
        val earnedPublicBadges = sortedEarnedBadges
            ?.mapNotNull { earnedPassportBadge ->
                findMatchingBadge(earnedPassportBadge, badges)
            }
            .orEmpty()

        return BadgesDisplay(
            title = translate.translate("my_ralretia.passport.title"),
            earnedBadges = mapAlignedBadges(earnedPublicBadges),
            lockedBadges = mapBadges(badges - earnedPublicBadges.toSet()),
            viewAllButton = ButtonDisplay(
                title = translate.translate("my_ralretia.passport.call_to_action"),
                event = NavItem.Badges
            )
        )
    }

    private fun findMatchingBadge(
        earnedBadge: EarnedPassportBadge,
        badges: List<PassportBadge>
    ): PassportBadge? {
        return badges.find { badge -> badge.code == earnedBadge.code }
    }

    private fun createAlignedBadge(passportBadge: PassportBadge, index: Int): EarnedBadgeDisplay {
        // Index 0 gives START and a tilt from -25 to -5, and index 1 gives END and a tilt from 5
        // to 25, so the earned row zigzags.
        val isEven = index % 2 == 0
        return EarnedBadgeDisplay(
            passportBadge.code,
            passportBadge.imageUrl,
            gravity = if (isEven) Gravity.START else Gravity.END,
            rotation = if (isEven) -randomOffset() else randomOffset()
        )
    }

    private fun createRandomBadge(badge: PassportBadge): LockedBadgeDisplay {
        // The sign of the tilt is a coin flip, so locked badges lean either way.
        return LockedBadgeDisplay(
            code = badge.code,
            title = badge.title,
            rotation = if ((0..1).random() == 1) -randomOffset() else randomOffset(),
            background = lockedBackgroundMapper.iconFor(badge.disabledShape)
        )
    }

    private fun mapBadges(
        badges: List<PassportBadge>
    ): List<LockedBadgeDisplay> {
        return badges.map(::createRandomBadge)
    }

    private fun mapAlignedBadges(
        badges: List<PassportBadge>?
    ): List<EarnedBadgeDisplay> {
        return badges?.mapIndexed { index, badge ->
            createAlignedBadge(badge, index)
        }.orEmpty()
    }

    private fun randomOffset(): Float {
        // The range is inclusive, so the offset is a whole number from 5 to 25, returned as a
        // Float.
        return (5..25).random().toFloat()
    }

    // Orders by earned date, latest first.
    class EarnedBadgeComparator : Comparator<EarnedPassportBadge> {
        /**
         * The arguments are swapped to reverse the natural order, and compareValues ranks null
         * below any value, so null dates end up last.
         */
        override fun compare(
            o1: EarnedPassportBadge,
            o2: EarnedPassportBadge
        ): Int = compareValues(o2.earnedDate, o1.earnedDate)
    }
}
