package passport

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.passport.mapper.PassportOverviewDisplayMapper
import app.profile.UserProfile
import app.tresult.onSuccess
import app.ui.extensions.launchInViewModelScope
import cache.CachingStrategy
import kotlinx.coroutines.launch
import passport.badges.PassportBadge
import passport.display2.PassportOverviewDisplay
import profile2.GetProfile
import profile2.ProfileSection

class PassportOverviewViewModel(
    private val getProfile: GetProfile,
    private val displayMapper: PassportOverviewDisplayMapper,
) : ViewModel() {

    private var profile: UserProfile? = null
    private var badges: List<PassportBadge>? = null

    private val mutableOverview: MutableLiveData<PassportOverviewDisplay> = MutableLiveData()
    val overview: LiveData<PassportOverviewDisplay> = mutableOverview

    private fun mapBadges(
        profile: UserProfile,
        badges: List<PassportBadge>,
    ) {
        // postValue hands the result to the main thread, whatever thread the coroutine resumes on.
        viewModelScope.launch {
            val overview = displayMapper.mapToDisplay(badges, profile.earnedBadges)
            mutableOverview.postValue(overview)
        }
    }

    /**
     * On success the profile is stored, and the badges already set are mapped with it. A failed
     * call leaves the profile unchanged.
     */
    fun loadBadges() {
        launchInViewModelScope {
            getProfile(CachingStrategy.OfflineFirst, arrayOf(ProfileSection.BADGES))
                .onSuccess {
                    this@PassportOverviewViewModel.profile = it
                    badges?.let { badges -> mapBadges(profile = it, badges = badges) }
                }
        }
    }

    /**
     * The list is always stored. It is mapped once a profile exists; before that, loadBadges maps
     * it when the profile arrives.
     */
    fun setBadges(badges: List<PassportBadge>) {
        this.badges = badges
        profile?.let {
            mapBadges(
                profile = it,
                badges = badges,
            )
        }
    }
}
