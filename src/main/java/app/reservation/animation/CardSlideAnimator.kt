/*
 * Slides a title, a card and any extra views up from below the root's bottom edge into their
 * laid-out positions. All of them share an 800 ms delay, a 1000 ms duration and one interpolator,
 * so they arrive together. Start offsets come from layout coordinates, so play only gives sensible
 * values after layout.
 */
package app.reservation.animation

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import extensions.dpToPx

class CardSlideAnimator(
    context: Context,
    private val root: ViewGroup,
    private val title: TextView,
    private val card: ViewGroup,
    private vararg val others: View,
) {
    private val offset = dpToPx(context.resources, 32f)
    private val interpolator = DecelerateInterpolator(5f)

    /**
     * Example: root.bottom 2000, card.top 1200, offset 96 px and a 60 px tall title give both
     * title and card a start translation of 644 px.
     */
    fun play() {
        // Set starting position off the screen to animate up
        title.translationY = root.bottom.toFloat() - card.top - offset - (title.bottom - title.top)
        title.animate()
            .setStartDelay(800)
            .setInterpolator(interpolator)
            .translationY(0f)
            .setDuration(1000)
            .start()
        // Set starting position off the screen to animate up
        card.translationY =
            root.bottom - card.top - offset - title.height
        card.animate()
            .setStartDelay(800)
            .setInterpolator(interpolator)
            .translationY(0f)
            .setDuration(1000)
            .start()
        // The other views copy the card's start translation, so the card must be positioned before
        // this loop runs.
        others.forEach {
            // Set starting position off the screen to animate up
            it.translationY = card.translationY
            it.animate()
                .setStartDelay(800)
                .setInterpolator(interpolator)
                .translationY(0f)
                .setDuration(1000)
                .start()
        }
    }

    companion object
}
