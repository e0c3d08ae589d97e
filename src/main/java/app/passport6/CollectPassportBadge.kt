/*
 * Saves a badge through BadgeService only when the user's profile does not already list it. The
 * profile's badge section is read with an offline-first caching strategy.
 */
package app.passport6

import app.badge.BadgeService
import app.tresult.TResult
import cache.CachingStrategy
import passport.badges.NewPassportBadge
import profile2.GetProfile
import profile2.ProfileSection

class CollectPassportBadge(
	private val passportRepository: BadgeService,
	private val getProfile: GetProfile
) {

	suspend operator fun invoke(badge: NewPassportBadge): TResult<Unit> {
		// A profile failure is returned as it is, and no badge is collected.
		return when (val profileResult = getProfile(CachingStrategy.OfflineFirst, arrayOf(ProfileSection.BADGES))) {
			is TResult.Failure -> profileResult
			is TResult.Success -> {
				val savedBadges = profileResult.value.earnedBadges ?: emptyList()
				// Badges match by code, and a profile whose earnedBadges is null counts as having
				// none.
				val badgeIsSavedOnServer = savedBadges.map { it.code } .contains(passportRepository.badgeCode(badge))

				when {
					// do nothing, the badge is already in the user's profile
					badgeIsSavedOnServer ->
						TResult.success(Unit)

					else ->
						passportRepository.collectBadge(badge)
				}
			}
		}
	}

}
