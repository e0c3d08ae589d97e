/*
 * Slides the title, top area, card and sticky button up from below into their laid-out places.
 * Each view is first offset downward, then animated to translationY 0 over one second. The first
 * three start after 3 s and the button after 4 s. Call it after layout, because the offsets come
 * from root.bottom and the view heights, which are zero before measuring.
 */
package booking.confirmation

import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import com.ralretia.app.common_presentation.component.card.CMCutCard
import com.ralretia.app.common_presentation.ui.components.button.CMBottomStickyButton

class BookingScreenAnimator(
    private val root: ViewGroup,
    private val topArea: View,
    private val titleArea: View,
    private val card: CMCutCard,
    private val button: CMBottomStickyButton
) {

    /**
     * One shared instance with factor 5, so each move starts fast and slows sharply near its end.
     */
    private val interpolator = DecelerateInterpolator(5f)

    fun playEntranceAnimation() {
        // With root.bottom 2000 and a title height 200, the title starts 1800 px below its place.
        titleArea.translationY = root.bottom.toFloat() - titleArea.height
        titleArea.animate()
            .setStartDelay(3000L)
            .setInterpolator(interpolator)
            .translationY(0f)
            .setDuration(1000)
            .start()


        // Offset by twice its own height, so a 300 px top area starts 1400 px lower when
        // root.bottom is 2000.
        topArea.translationY = root.bottom - (topArea.height.toFloat() * 2)
        topArea.animate()
            .setStartDelay(3000L)
            .setInterpolator(interpolator)
            .translationY(0f)
            .setDuration(1000)
            .start()

        card.translationY = root.bottom.toFloat()
        card.animate()
            .setStartDelay(3000L)
            .setInterpolator(interpolator)
            .translationY(0f)
            .setDuration(1000)
            .start()

        // The button starts as the other three finish, at 3 s plus 1 s.
        button.translationY = root.bottom.toFloat()
        button.animate()
            .setStartDelay(4000L)
            .setInterpolator(interpolator)
            .translationY(0f)
            .setDuration(1000)
            .start()
    }

    companion object
}
