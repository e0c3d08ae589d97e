/*
 * Loads the user profile from the repository unless the logged-in observer reports true, and in
 * that case returns a failure without loading.
 */
package profile2

import app.auth.state.LoggedInObserver
import app.profile2.ProfileRepository
import app.tresult.TResult
import app.profile.UserProfile
import cache.CachingStrategy

class GetProfile(
    private val citizenRepository: ProfileRepository,
    private val hasAnonymousAccount: LoggedInObserver,
) {
    /**
     * By default it loads offline-first with both address sections.
     */
    suspend operator fun invoke(
        strategy: CachingStrategy = CachingStrategy.OfflineFirst,
        extension: Array<ProfileSection> = arrayOf(ProfileSection.HOME_ADDRESS, ProfileSection.INVOICE_ADDRESS),
    ): TResult<UserProfile> {
        // A failed observation counts as not anonymous, so the profile load still runs.
        val isAnonymous = when (val loggedIn = hasAnonymousAccount.observeLoggedIn()) {
            is TResult.Failure -> false
            is TResult.Success -> loggedIn.value
        }

        if (isAnonymous) {
            return TResult.Failure(Exception("anonymous doesn't have a profile"))
        }
        return citizenRepository.loadProfile(strategy, extension.toList())
    }
}
