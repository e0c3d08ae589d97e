/*
 * Builds the dashboard pages from a translation that defines only the profile tab's title and puts
 * them in the pager adapter of a started activity. It then checks that the page with that title
 * creates a MyCmFragment; single also fails if no page or more than one page carries the title.
 */
package dashboard.pages

import androidx.fragment.app.FragmentActivity
import app.dashboard.mapper.DashboardPagesDisplayProvider
import app.translate.translateOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import presentation.mycm.MyCmFragment

/** The profile tab (J101): the dashboard's pager shows the MyCm page under the profile tab's title. */
@RunWith(RobolectricTestRunner::class)
class ProfileTabTest {

    @Test
    fun `the profile tab is the MyCm page`() {
        val pages = runBlocking { DashboardPagesDisplayProvider(translateOf("my_ralretia.tab_title" to "My ralreTia")).provide() }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val adapter = DashboardPagerAdapter(activity.supportFragmentManager, pages)

        val profileTab = (0 until adapter.count).single { adapter.getPageTitle(it) == "My ralreTia" }
        assertTrue(adapter.getItem(profileTab) is MyCmFragment)
    }
}
