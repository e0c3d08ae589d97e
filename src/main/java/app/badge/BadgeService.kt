package app.badge

import app.tresult.TResult
import passport.badges.NewPassportBadge
import passport.badges.PassportBadge

/**
 * Badge lookups and collection return TResult; badgeCode is the only non-suspending member.
 */
interface BadgeService {
    suspend fun findBadgeByCode(code: String): TResult<PassportBadge>
    suspend fun fetchBadges(): TResult<List<PassportBadge>>
    fun badgeCode(badge: NewPassportBadge): String
    suspend fun collectBadge(badge: NewPassportBadge): TResult<Unit>
}
