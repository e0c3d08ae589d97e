package app.ui.pager

import android.view.View
import androidx.viewpager.widget.ViewPager

class PageOffsetTransformer(
    private val offset: (Int, Float) -> Unit
) : ViewPager.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        offset(page.id, position.offsetPosition)
    }

    // 1 when the page is centered, falling to 0 when it is a full page away on either side
    private val Float.offsetPosition: Float
        get() {
            // Position is 0 when centered and -1 or 1 a page away. For example, -0.25 gives 0.75
            // and 0.4 gives 0.6.
            return if (this < 0) {
                this + 1.0f
            } else {
                1.0f - this
            }
        }
}
