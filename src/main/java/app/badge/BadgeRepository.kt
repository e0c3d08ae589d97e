/*
 * Declares the badge store: badges can be added, observed as a flow of lists, and redeemed by
 * suspending.
 */
package app.badge

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import passport.badges.NewPassportBadge
import passport.badges.PassportBadge

interface BadgeRepository {
    fun addBadge(badge: PassportBadge)
    fun observeBadges(): Flow<List<PassportBadge>>

    @ExperimentalCoroutinesApi
    suspend fun redeemBadge(badge: NewPassportBadge)
}
