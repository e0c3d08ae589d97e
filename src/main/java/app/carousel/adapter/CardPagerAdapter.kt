/*
 * Pages a list of PhotoItem entries in a ViewPager, building a new CheckinDisplayView for each
 * page and filling it with setData. The view is both the page and its key. instantiateItem adds
 * and returns it, isViewFromObject matches it, and destroyItem removes it. setItems swaps the list
 * and notifies the pager.
 */
package app.carousel.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.checkin.display.CheckinDisplayView
import photos.PhotoItem

internal class CardPagerAdapter : PagerAdapter() {

    private var items = listOf<PhotoItem>()

    override fun getCount(): Int = items.count()

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val context = collection.context
        val checkinDisplay = CheckinDisplayView(context).apply {
            setData(items[position])
        }
        collection.addView(checkinDisplay)
        return checkinDisplay
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    /**
     * Returns null instead of throwing when position is outside the list, for example 3 on a
     * three-item list.
     */
    fun getItem(position: Int): PhotoItem? = items.getOrNull(position)

    fun setItems(items: List<PhotoItem>) {
        this.items = items
        notifyDataSetChanged()
    }
}
