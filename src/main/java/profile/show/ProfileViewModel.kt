/*
 * Loads a user profile for a screen and publishes it through LiveData streams for the profile, its
 * card display, the loading state, an error dialog and a refresh flag. Both public entry points
 * lead into one private request. That request first checks the session state, then fetches the
 * profile with a caching strategy and optional sections. Results are posted from an IO coroutine,
 * so observers receive them later on the main thread.
 */
package profile.show

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cache.CachingStrategy
import app.dialog.DialogType
import app.error.mapping.ErrorMapper
import app.common.extension.onSuccessAsync
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import profile2.GetProfile
import profile2.ProfileSection
import editprofile.validation.ProfileCardsDisplay
import mapper4.ProfileMapper
import app.tresult.mapAsync
import app.tresult.onFailure
import app.tresult.onSuccess
import app.auth.state.LoggedInObserver
import app.profile.UserProfile

class ProfileViewModel(
    private val getProfile: GetProfile,
    private val profileMapper: ProfileMapper,
    private val errorMapper: ErrorMapper,
    private val hasAnonymousSession: LoggedInObserver
) : ViewModel() {

    private val profileMutable = MutableLiveData<UserProfile>()
    val profileLive: LiveData<UserProfile> = profileMutable

    private val badgesMutable = MutableLiveData<ProfileCardsDisplay>()
    val badgesLive: LiveData<ProfileCardsDisplay> = badgesMutable

    private val loadingMutable = MutableLiveData<Boolean>()
    val loadingLive: LiveData<Boolean> = loadingMutable

    /**
     * Null means no error, and each request clears it before starting.
     */
    private val errorMutable = MutableLiveData<DialogType?>()
    val errorLive: LiveData<DialogType?> = errorMutable

    private val refreshMutable = MutableLiveData<Boolean>()
    val refreshLive: LiveData<Boolean> = refreshMutable

    /**
     * Sections go to getProfile as an array, which is empty when none are given.
     */
    private fun requestProfile(cache: CachingStrategy, vararg sections: ProfileSection) {
        // Posted before the coroutine starts, so the spinner shows and any stale error dialog is
        // dismissed at once.
        loadingMutable.postValue(true)
        errorMutable.postValue(null)

        // Work runs on Dispatchers.IO, which is why every update uses postValue rather than
        // setting the value directly.
        viewModelScope.launch(Dispatchers.IO) {
            hasAnonymousSession
                .observeLoggedIn()
                .onSuccess {
                    // The session flag reaches observers before the anonymous check below.
                    refreshMutable.postValue(it)
                }
                .onSuccessAsync { isAnonymous ->
                    // No profile is requested for an anonymous session
                    if (isAnonymous) {
                        return@onSuccessAsync
                    }

                    // The spread copies the vararg into a new array for getProfile.
                    getProfile(cache, arrayOf(*sections))
                        .onSuccess {
                            profileMutable.postValue(it)
                        }
                        .mapAsync { profileMapper.mapToCardDisplay(it) }
                        .onSuccess {
                            badgesMutable.postValue(it)
                        }
                        .onSuccess {
                            // Loading ends only after both the profile and its cards have been
                            // posted.
                            loadingMutable.postValue(false)
                        }
                        .onFailure {
                            // errorMapper converts the failure into a dialog type for the error
                            // stream.
                            loadingMutable.postValue(false)
                            errorMutable.postValue(errorMapper.toErrorType(it))
                        }
                }
        }
    }

    fun loadProfile(fromError: Boolean = false) {
        if (fromError) {
            // After an error, badges and subscription are requested explicitly, still online
            // first.
            requestProfile(
                CachingStrategy.OnlineFirst,
                ProfileSection.BADGES,
                ProfileSection.SUBSCRIPTION
            )
        } else {
            // A plain load asks online first without naming any sections.
            requestProfile(
                CachingStrategy.OnlineFirst
            )
        }
    }

    fun refresh() {
        // Refresh prefers cached data and asks for subscription and badges, in the reverse order
        // of the error retry.
        requestProfile(
            CachingStrategy.OfflineFirst,
            ProfileSection.SUBSCRIPTION,
            ProfileSection.BADGES
        )
    }

}
