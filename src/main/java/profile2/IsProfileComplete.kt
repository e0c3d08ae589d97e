/*
 * Decides whether the user's profile is complete and collects the profile-complete passport badge
 * whenever it is. When the config check is off it reports true without loading anything. Otherwise
 * it loads the profile offline-first with the consent and home address sections and maps the
 * result to the flag.
 */
package profile2

import achievement.Achievement
import app.config.IsCompleteProfileCheckActive
import app.passport6.CollectPassportBadge
import app.tresult.TResult
import app.tresult.mapAsync
import cache.CachingStrategy
import passport.badges.NewPassportBadge

class IsProfileComplete(
    private val getProfile: GetProfile,
    private val collectPassportBadge: CollectPassportBadge,
    private val isCompleteProfileCheckActive: IsCompleteProfileCheckActive,
) {

    private suspend fun collectBadge() {
        collectPassportBadge.invoke(NewPassportBadge(Achievement.PROFILE_COMPLETE))
    }

    suspend operator fun invoke(): TResult<Boolean> {
        if (!isCompleteProfileCheckActive()) return TResult.success(true)

        return getProfile.invoke(
            strategy = CachingStrategy.OfflineFirst,
            extension = arrayOf(ProfileSection.CONSENT, ProfileSection.HOME_ADDRESS),
        ).mapAsync { userProfile ->
            var output = false

            // Complete means email reservation consent, a non-empty home city, a home country and
            // a phone number, so missing consents or a missing home address fails the check.
            if (userProfile.consents?.emailReservation == true &&
                !userProfile.homeAddress?.city.isNullOrEmpty() &&
                userProfile.homeAddress?.country != null &&
                userProfile.phoneNumber != null
            ) {
                output = true
                collectBadge()
            }

            output
        }
    }
}
