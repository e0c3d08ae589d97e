package app.viewpager

import androidx.viewpager.widget.ViewPager

/**
 * Page change events.
 */
interface PageChangeListener : ViewPager.OnPageChangeListener {
    
    /**
     * No-op by default.
     */
    override fun onPageScrolled(
        position: Int, offset: Float, offsetPixels: Int,
    ) {
        // No op
    }
    
    /**
     * No-op by default.
     */
    override fun onPageSelected(position: Int) {
        // No op
    }

    /**
     * No-op by default.
     */
    override fun onPageScrollStateChanged(state: Int) {
        // No op
    }
    
}
