/*
 * Loads a passport badge by its code and the user's profile, then publishes a display tile for
 * that badge together with any matching earned badge. init starts one coroutine in viewModelScope.
 * It clears badgeState, raises loading, fetches the profile and then the badge in sequence, and
 * finally lowers loading. A failed fetch is logged and mapped to a DialogType on badgeState, and
 * result is left unchanged.
 */
package passport.badgedetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.error.mapping.ErrorMapper
import app.model.tile.Tile
import app.passport6.GetPassportByCode
import app.profile.UserProfile
import app.tresult.getOrNull
import app.tresult.onFailure
import app.dialog.DialogType
import cache.CachingStrategy
import kotlinx.coroutines.launch
import passport.badges.PassportBadge
import passport.details.BadgeFinder
import passport.details.PassportDetailsDisplayMapper
import profile2.GetProfile
import profile2.ProfileSection
import timber.log.Timber

class PassportBadgeDetailsViewModel(
    private val getPassportBadge: GetPassportByCode,
    private val getProfile: GetProfile,
    private val detailsMapper: PassportDetailsDisplayMapper,
    private val earnedBadgeMapper: BadgeFinder,
    private val errorMapper: ErrorMapper
) : ViewModel() {

    private val mutableBadge = MutableLiveData<DialogType?>()
    val badgeState: LiveData<DialogType?> = mutableBadge

    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

    private val mutableResult = MutableLiveData<Tile>()
    val result: LiveData<Tile> = mutableResult


    /**
     * On failure the mapped error is posted and null is returned, so handleBadgeCode skips
     * publishing.
     */
    private suspend fun getBadge(code: String): PassportBadge? = getPassportBadge(code)
        .onFailure { mutableBadge.postValue(errorMapper.toErrorType(it)) }
        .onFailure(Timber::e)
        .getOrNull()


    /**
     * The profile is read offline-first and requests only the BADGES section, which supplies
     * earnedBadges.
     */
    private suspend fun getUserProfile(): UserProfile? = getProfile(
        CachingStrategy.OfflineFirst,
        arrayOf(ProfileSection.BADGES)
    )
        .onFailure { mutableBadge.postValue(errorMapper.toErrorType(it)) }
        .onFailure(Timber::e)
        .getOrNull()


    // Publishes the badge details only when both the profile and the badge were loaded.
    private suspend fun handleBadgeCode(code: String) = getUserProfile().let { userProfile ->
        getBadge(code).let { badge ->
            if (userProfile != null && badge != null) {
                // The badge fetch still runs when the profile fetch failed, so if both fail the
                // badge error is posted last.
                val earnedBadge = earnedBadgeMapper.findMatchingBadge(
                    badge = badge, badges = userProfile.earnedBadges
                )
                mutableResult.postValue(
                    detailsMapper.map(
                        badge,
                        earnedBadge
                    )
                )
            }
        }
    }

    fun init(code: String) {
        viewModelScope.launch {
            // Posting null clears any error left from an earlier init call before the new load
            // starts.
            mutableBadge.postValue(null)
            mutableLoading.postValue(true)
            handleBadgeCode(code)
            // Runs after handleBadgeCode returns, whether the fetches succeeded or not, so loading
            // always drops back to false.
            mutableLoading.postValue(false)
        }
    }

}
