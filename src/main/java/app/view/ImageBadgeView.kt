/*
 * Shows one earned badge as an image loaded from its URL inside this frame. It places the image by
 * the badge's gravity, rotates it, and passes the badge's code to the listener when tapped.
 */
package app.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.binding.AnimationBinding3
import passport.display2.EarnedBadgeDisplay

class ImageBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {
    private val binding = AnimationBinding3.inflate(LayoutInflater.from(context), this, true)
    private var listener: ((String) -> Unit)? = null // code of the item

    fun setListener(listener: ((String) -> Unit)?) {
        this.listener = listener
    }

    fun setDisplay(data: EarnedBadgeDisplay) {
        binding.animationView.run {
            loadUrl(data.imageUrl, false)
            // place the badge in its frame by the badge's layout gravity
            (layoutParams as? FrameLayout.LayoutParams)?.let { params ->
                params.gravity = data.gravity
                // Assigning layoutParams back makes the view request layout, so the new gravity is
                // applied. The gravity step is skipped when the params are not FrameLayout params.
                layoutParams = params
            }
            rotation = data.rotation
            // Each setDisplay call replaces the click listener, so a tap reports the badge shown
            // last.
            setOnClickListener { onBadgeClick(data, it) }
        }
    }

    private fun onBadgeClick(data: EarnedBadgeDisplay, view: View) {
        listener?.invoke(data.code)
    }
}
