/*
 * Fetches all passport badges from BadgeService and returns its TResult unchanged.
 */
package app.passport6

import app.badge.BadgeService
import app.tresult.TResult
import passport.badges.PassportBadge

class GetPassports(private val passportRepository: BadgeService) {
	suspend operator fun invoke(): TResult<List<PassportBadge>> = passportRepository.fetchBadges()
}
