/*
 * Exposes the badge repository's stream of badge lists as a Flow, with no transformation.
 */
package app.passport6

import app.badge.BadgeRepository
import kotlinx.coroutines.flow.Flow
import passport.badges.PassportBadge

class ObserveBadges(private val badgeRepository: BadgeRepository) {

	operator fun invoke(): Flow<List<PassportBadge>> = badgeRepository.observeBadges()

}
