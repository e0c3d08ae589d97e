/*
 * Shares dashboard UI state among observers. The root flag and tab scroll region are LiveData that
 * keep their latest value, while member display, tab selection, scroll-to-top and reset are
 * one-shot SingleLiveEvents. Every setter uses postValue, so it can be called from any thread.
 * Several posts made before the main thread runs may deliver only the last value.
 */
package dashboard.navigation

import android.graphics.Rect
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import livedata.SingleLiveEvent
import com.ralretia.app.presentation.ui.dashboard.model.DashboardPageType
import dashboard.state.BlockedHorizontalScrollRegion
import dashboard.state.ConvenienceLoadedDisplay
import app.screen.tracking.ScreenTracker

class DashboardUiViewModel(
    private val tracker: ScreenTracker
) : ViewModel() {
    /**
     * Keyed by id; a later setOffset for the same id replaces the earlier offset.
     */
    private val offsets = mutableMapOf<Int, Float>()
    private val _offsets = MutableLiveData<Map<Int, Float>>()
    private val offsetsView: LiveData<Map<Int, Float>> = _offsets

    private val _isRoot = MutableLiveData<Boolean>()
    val isOnRootLiveData: LiveData<Boolean> = _isRoot

    private val _tabRect = MutableLiveData<BlockedHorizontalScrollRegion>()
    val tabRectLiveData: LiveData<BlockedHorizontalScrollRegion> = _tabRect

    private val _member = SingleLiveEvent<ConvenienceLoadedDisplay>()
    val memberLiveData: LiveData<ConvenienceLoadedDisplay> = _member

    private val _selectedTab = SingleLiveEvent<DashboardPageType>()
    val selectedTabLiveData: LiveData<DashboardPageType> = _selectedTab

    private val _scrollToTop = SingleLiveEvent<Unit>()
    val scrollToTopLiveData: LiveData<Unit> = _scrollToTop

    private val _reset = SingleLiveEvent<Unit>()
    val resetLiveData: LiveData<Unit> = _reset

    fun setOnRoot(isOnRoot: Boolean) {
        _isRoot.postValue(isOnRoot)
    }

    fun selectTab(tab: DashboardPageType) {
        _selectedTab.postValue(tab)

        // Only PROFILE triggers tracking, through trackSettings. Other tabs only post the event.
        when (tab) {
            DashboardPageType.PROFILE -> tracker.trackSettings()
            else -> {}
        }
    }

    fun setMember(isMember: Boolean) {
        _member.postValue(ConvenienceLoadedDisplay(isMember))
    }

    fun triggerReset() {
        _reset.postValue(Unit)
    }

    fun triggerScrollToTop() {
        _scrollToTop.postValue(Unit)
    }

    fun setTabRect(rect: Rect, tab: Int) {
        // Pairs the rectangle with the tab index so observers receive both together.
        _tabRect.postValue(BlockedHorizontalScrollRegion(rect, tab))
    }

    fun setOffset(id: Int, offset: Float) {
        offsets[id] = offset
        _offsets.postValue(offsets)
    }
}
