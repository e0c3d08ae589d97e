/*
 * Checks that ScreenPagerAdapter builds one page per entry of items, in list order, each with a
 * fragment, a tab key and a title looked up by that key in titles. A key with no title and a
 * position past the end of the list both return null rather than failing.
 */
package app.viewpager

import androidx.fragment.app.FragmentActivity
import app.roomcontrol.blinds.AnnouncementFragment
import app.talvivo.TalviVoFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import roomcontrol4.RoomControlItem
import roomcontrol4.RoomControlType

/** J78/J82: the room control hub's pager turns the mapped pages into tabs and page fragments. */
@RunWith(RobolectricTestRunner::class)
class ScreenPagerAdapterTest {

    private val adapter = ScreenPagerAdapter(
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager,
    ).apply {
        items = listOf(RoomControlItem.Blinds, RoomControlItem.Curtains)
        // Only the curtains key has a title, so the first page covers the missing-title path.
        titles = mapOf(RoomControlType.CURTAINS to "Curtains")
    }

    @Test
    fun pagesFollowTheItemsInOrder() {
        assertEquals(2, adapter.count)
        assertTrue(adapter.getItem(0) is AnnouncementFragment)
        assertTrue(adapter.getItem(1) is TalviVoFragment)
        assertEquals(RoomControlType.CURTAINS, adapter.getTabKey(1))
        assertEquals("Curtains", adapter.getPageTitle(1))
    }

    @Test
    fun missingTitleAndOutOfRangePositionGiveNull() {
        assertNull(adapter.getPageTitle(0))
        assertNull(adapter.getPageTitle(5))
        assertNull(adapter.getTabKey(5))
    }
}
