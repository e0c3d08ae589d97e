package app.passport.mapper

import app.ordering.OrderingUtils
import passport.badges.EarnedPassportBadge

class EarnedDateComparator : Comparator<EarnedPassportBadge> {
    /**
     * Arguments are swapped, reversing the order OrderingUtils.compare gives: the badge earned
     * last comes first.
     */
    override fun compare(o1: EarnedPassportBadge, o2: EarnedPassportBadge) =
            OrderingUtils.compare(o2.earnedDate, o1.earnedDate)
}
