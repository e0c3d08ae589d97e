/*
 * Adds one passport badge through BadgeRepository with a plain, non-suspending call.
 */
package app.passport6

import app.badge.BadgeRepository
import passport.badges.PassportBadge

class StoreBadge(private val badgeRepository: BadgeRepository) {

	operator fun invoke(badge: PassportBadge) = badgeRepository.addBadge(badge)

}
