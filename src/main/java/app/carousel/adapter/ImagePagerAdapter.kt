/*
 * Pages a list of PhotoItem entries in a ViewPager, making a new AppCompatImageView for each page
 * that loads the item's imageUrl. The view is both the page and its key. It is added and returned
 * in instantiateItem, compared in isViewFromObject and removed in destroyItem. setItems replaces
 * the list and notifies the pager.
 */
package app.carousel.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager.widget.PagerAdapter
import app.ui.extensions.loadImage
import photos.PhotoItem

internal class ImagePagerAdapter : PagerAdapter() {

    private var items = listOf<PhotoItem>()

    override fun getCount(): Int = items.count()

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val imageView = AppCompatImageView(collection.context).apply {
            // CENTER_CROP fills the whole page and cuts off whatever part of the image overflows
            // it.
            scaleType = ImageView.ScaleType.CENTER_CROP
            loadImage(imageUrl = items[position].imageUrl)
        }
        collection.addView(imageView)
        return imageView
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    fun setItems(items: List<PhotoItem>) {
        this.items = items
        notifyDataSetChanged()
    }
}
