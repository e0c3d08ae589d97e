package badgenavigation

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.NavDirections
import livedata.SingleLiveEvent

/**
 * Hands a navigation from the badge screen to the fragment that owns the nav host: the badge
 * screen calls navigate, the overlay observes navigationEvents and navigates. Shared through the
 * owner's ViewModelStore, so both ends see the same instance.
 */
class BadgeNavigator : ViewModel() {

    private val mutableNavigationEvents = SingleLiveEvent<NavDirections>()
    val navigationEvents: LiveData<NavDirections> = mutableNavigationEvents

    fun navigate(direction: NavDirections) {
        mutableNavigationEvents.value = direction
    }
}
