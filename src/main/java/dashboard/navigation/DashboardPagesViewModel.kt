/*
 * Holds the dashboard page list and the selected tab index. The pages are loaded once in init on
 * viewModelScope. selectPage finds a page type in that list, emits its index as a one-shot event
 * and may record a screen category through trackTabClick. Selection calls made before the list is
 * loaded do nothing.
 */
package dashboard.navigation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dashboard.mapper.DashboardPagesDisplayProvider
import app.screen.tracking.ScreenTracker
import livedata.SingleLiveEvent
import com.ralretia.app.presentation.ui.dashboard.model.DashboardPageType
import dashboard.state.DashboardPage
import screen.GetCurrentScreenCategory
import screen.ScreenCategory
import screen.SetScreenCategory
import kotlinx.coroutines.launch
import app.logger.Logger as AppLogger

class DashboardPagesViewModel(
    private val pagesProvider: DashboardPagesDisplayProvider,
    private val setCurrentScreenCategory: SetScreenCategory,
    private val getCurrentScreenCategory: GetCurrentScreenCategory,
    private val tracker: ScreenTracker
) : ViewModel() {
    private val _pages = MutableLiveData<List<DashboardPage>>()
    val pages: LiveData<List<DashboardPage>> = _pages

    private val _selectedTab = SingleLiveEvent<Int>()
    val selectedTab: LiveData<Int> = _selectedTab

    init {
        viewModelScope.launch {
            AppLogger.log("startup measure dashboard init")
            // setValue requires the main thread, which the default dispatcher of viewModelScope
            // provides.
            _pages.setValue(pagesProvider.provide())
            AppLogger.log("startup measure dashboard init done")
        }
    }

    fun selectPage(type: DashboardPageType, className: String?) {
        // The result is null before the pages load and -1 when the type is absent; both cases
        // return without emitting. For pages [HOME, BOOKING, PROFILE], PROFILE gives index 2.
        val pageIndex = pages.value?.indexOfFirst { it.type == type }
        if (pageIndex == null || pageIndex == -1) return

        _selectedTab.postValue(pageIndex)

        // Tracking runs only when no screen category is set yet and a class name is given.
        // selectTab passes null, so it never tracks.
        if (getCurrentScreenCategory() == null && className != null) {
            trackTabClick(pageIndex, className)
        }
    }

    //TODO why do we use both selectTab and SelectPage?
    fun selectTab(tab: DashboardPageType) = selectPage(tab, null)

    fun trackTabClick(position: Int, className: String) {
        // An index out of range, or pages not yet loaded, gives a null page and so a null
        // category. That null is still passed to setCurrentScreenCategory, but trackScreen is
        // skipped.
        val page = pages.value?.getOrNull(position)
        val category = when (page?.type) {
            DashboardPageType.PROFILE -> ScreenCategory.MY_CM
            DashboardPageType.HOME -> ScreenCategory.CONVENIENCE
            DashboardPageType.BOOKING -> ScreenCategory.BOOKING
            DashboardPageType.DISCOVER -> ScreenCategory.EXPERIENCE
            else -> null
        }

        setCurrentScreenCategory(category)
        category?.let {
            tracker.trackScreen(it, className)
        }
    }
}
