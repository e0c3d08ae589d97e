package badgenavigation

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.NavDirections
import livedata.SingleLiveEvent

/**
 * Hands navigation requests from the badge unlock overlay to the fragment that owns the nav host.
 * Each request is delivered once.
 */
class BadgeNavigator : ViewModel() {

    private val mutableNavigationEvents = SingleLiveEvent<NavDirections>()
    val navigationEvents: LiveData<NavDirections> = mutableNavigationEvents

    fun navigate(directions: NavDirections) {
        mutableNavigationEvents.value = directions
    }
}
