/*
 * Picks the first earned badge with the same code; a null list or no match yields null.
 */
package passport.details

import passport.badges.EarnedPassportBadge
import passport.badges.PassportBadge

class BadgeFinder {
    fun findMatchingBadge(badge: PassportBadge, badges: List<EarnedPassportBadge>?): EarnedPassportBadge? {
        return badges?.firstOrNull { it.code == badge.code }
    }
}
