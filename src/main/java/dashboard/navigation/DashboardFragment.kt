/*
 * Hosts the dashboard pages in a view pager under a tab bar and ties them to several view models.
 * pagesViewModel supplies the page list and the selected tab. uiViewModel controls scrolling to
 * top, paging and touch blocking. navigationViewModel emits sections, intents and messages, which
 * become navigation, tab changes, activity starts and snackbars. The binding lives only between
 * onCreateView and onDestroyView.
 */
package dashboard.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.dashboard.navigation.DashboardNavigationViewModel
import app.dashboard.navigation.NavigationSection
import app.snackbar.CMSnackbar
import app.ui.binding.DashboardBinding
import com.google.android.material.tabs.TabLayout
import com.ralretia.app.R
import com.ralretia.app.presentation.ui.overlay.MainOverlayFragment
import com.ralretia.app.presentation.ui.dashboard.model.DashboardPageType
import dashboard.pages.DashboardPagerAdapter
import experience.ui.scopedViewModel
import extensions.navigateSafe
import extensions.observeNonNull

/**
 * The signed-in graph's start: the dashboard's pages (home, booking, reservations, discover) in a
 * pager under a tab bar. It carries out the navigation that the pages ask of the dashboard and
 * shows their messages.
 */
class DashboardFragment : Fragment() {

    /**
     * pageType in these arguments picks the tab shown once the pages arrive.
     */
    private val args by navArgs<DashboardFragmentArgs>()

    private val pagesViewModel: DashboardPagesViewModel by scopedViewModel { dashboardPagesViewModel() }
    private val uiViewModel: DashboardUiViewModel by scopedViewModel { dashboardUiViewModel() }
    private val navigationViewModel: DashboardNavigationViewModel by scopedViewModel { dashboardNavigationViewModel() }
    private val messageViewModel: MessageViewModel by scopedViewModel { messageViewModel() }
    private val heightViewModel: HeightViewModel by scopedViewModel { heightViewModel() }

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no views while it
     * has no view.
     */
    private var binding: DashboardBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The overlay over the pages takes the deep links (its arguments are the dashboard's) and
        // shows the badge unlocks; a restored dashboard gets it back from its saved state.
        if (savedInstanceState == null) childFragmentManager.beginTransaction()
            .add(R.id.dashboard_overlay, MainOverlayFragment().apply { arguments = this@DashboardFragment.requireArguments() }).commit()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DashboardBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Normally present here, because onCreateView has just set it.
        val binding = binding ?: return
        // Links the tab bar to the pager, so a tab tap changes the page and a swipe changes the
        // tab.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // Each layout change of the tab bar reports its current height to heightViewModel.
        binding.tabLayout.addOnLayoutChangeListener { tabs, _, _, _, _, _, _, _, _ -> heightViewModel.setHeight(tabs.height) }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The tab's position and this fragment's class name are passed for tracking.
                pagesViewModel.trackTabClick(tab.position, this@DashboardFragment.javaClass.simpleName)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit

            // Tapping the tab that is already selected asks the current page to scroll to the top.
            override fun onTabReselected(tab: TabLayout.Tab) = uiViewModel.triggerScrollToTop()
        })

        // Each new page list gets a fresh adapter and then re-selects args.pageType. A later
        // emission therefore returns the pager to the launch page.
        pagesViewModel.pages.observeNonNull(viewLifecycleOwner) { pages ->
            binding.viewPager.adapter = DashboardPagerAdapter(childFragmentManager, pages)
            pagesViewModel.selectTab(args.pageType)
        }
        // All tab changes funnel through pagesViewModel.selectTab into this observer, which sets
        // the pager's current item.
        pagesViewModel.selectedTab.observeNonNull(viewLifecycleOwner) { binding.viewPager.currentItem = it }
        uiViewModel.selectedTabLiveData.observeNonNull(viewLifecycleOwner, pagesViewModel::selectTab)
        // Swiping between pages is enabled only while the page is on its root.
        uiViewModel.isOnRootLiveData.observeNonNull(viewLifecycleOwner, binding.viewPager::setPagingEnabled)
        // The pager is given the rect and index carried in each emitted value.
        uiViewModel.tabRectLiveData.observeNonNull(viewLifecycleOwner) { binding.viewPager.setBlockingRect(it.rect, it.index) }

        // Navigation directions go to the nav controller. Booking and experience sections switch
        // to their tabs.
        navigationViewModel.state.observeNonNull(viewLifecycleOwner) { section ->
            when (section) {
                is NavigationSection.DashboardNavDirections -> findNavController().navigateSafe(section.navDirections)
                is NavigationSection.BookingSection -> pagesViewModel.selectTab(DashboardPageType.BOOKING)
                is NavigationSection.ExperienceSection -> pagesViewModel.selectTab(DashboardPageType.DISCOVER)
                // Placeholder returns to the home tab, and Dismissed does nothing.
                NavigationSection.Placeholder -> pagesViewModel.selectTab(DashboardPageType.HOME)
                NavigationSection.Dismissed -> Unit
            }
        }
        // Each emitted intent is started as an activity.
        navigationViewModel.intents.observeNonNull(viewLifecycleOwner, ::startActivity)
        navigationViewModel.messages.observeNonNull(viewLifecycleOwner) { message ->
            CMSnackbar.make(requireActivity(), message).show()
        }
        // The snackbar is given the tab bar's height along with the message data.
        messageViewModel.messageLiveData.observeNonNull(viewLifecycleOwner) { data ->
            CMSnackbar.makeFromData(requireActivity(), data, binding.tabLayout.height).show()
        }
    }
}
