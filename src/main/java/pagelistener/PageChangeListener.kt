package pagelistener

import android.view.View
import androidx.core.view.isVisible
import androidx.viewpager.widget.ViewPager
import app.carousel.adapter.CardPagerAdapter
import photos.PhotoItem

/**
 * Follows the view carousel's page: the upgrade box shows while the page is another room type of
 * the hotel (an upgrade) and hides on a view of the booked room type.
 */
internal class PageChangeListener(
    private val pager: ViewPager,
    private val adapter: CardPagerAdapter,
    private val upgradeBox: View,
) : ViewPager.SimpleOnPageChangeListener() {

    override fun onPageSelected(position: Int) {
        upgradeBox.isVisible = adapter.getItem(position) is PhotoItem.RoomOption
    }

    override fun onPageScrollStateChanged(state: Int) {
        if (state == ViewPager.SCROLL_STATE_IDLE) onPageSelected(pager.currentItem)
    }
}
