/*
 * Looks up a single passport badge by its code and passes the BadgeService result through
 * unchanged.
 */
package app.passport6

import app.badge.BadgeService
import app.tresult.TResult
import passport.badges.PassportBadge

class GetPassportByCode(private val passportRepository: BadgeService) {

	suspend operator fun invoke(code: String): TResult<PassportBadge> = passportRepository.findBadgeByCode(code)

}
