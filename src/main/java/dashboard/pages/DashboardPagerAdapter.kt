/*
 * Supplies the dashboard's view pager with one fragment per configured page, choosing the fragment
 * class from the page type and tagging it with its position. Titles and count come straight from
 * the page list, and only the current page's fragment is resumed.
 */
package dashboard.pages

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.convenience.ConvenienceFragment
import com.ralretia.app.presentation.ui.booking.landing.BookingLandingFragment
import com.ralretia.app.presentation.ui.dashboard.model.DashboardPageType
import com.ralretia.app.presentation.ui.reservation.overview.ReservationOverviewFragment
import dashboard.state.DashboardPage
import experience.ui.ExperienceFragment
import presentation.fallback.FallbackFragment
import presentation.mycm.MyCmFragment

class DashboardPagerAdapter(
    fragmentManager: FragmentManager,
    private val pages: List<DashboardPage>
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = pages.size

    override fun getPageTitle(position: Int): CharSequence? = pages.getOrNull(position)?.title

    override fun getItem(position: Int): Fragment {
        // An out-of-range position or a type with no case here gets FallbackFragment, for example
        // position 5 when there are three pages.
        val fragment: Fragment = when (pages.getOrNull(position)?.type) {
            DashboardPageType.HOME -> ConvenienceFragment()
            DashboardPageType.BOOKING -> BookingLandingFragment()
            DashboardPageType.RESERVATIONS -> ReservationOverviewFragment()
            DashboardPageType.DISCOVER -> ExperienceFragment()
            DashboardPageType.PROFILE -> MyCmFragment()
            else -> FallbackFragment()
        }
        fragment.arguments = createPageArgs(position)
        return fragment
    }

    /**
     * Stores the position under "index"; getItem sets it before returning, so each fragment
     * carries its slot.
     */
    private fun createPageArgs(index: Int): Bundle = Bundle().apply {
        putInt("index", index)
    }
}
