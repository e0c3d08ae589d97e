/*
 * Shows one or two locked badges, each with a title, a background image and a rotation, and passes
 * a tapped badge's code to one listener. setDisplay fills the primary slot from the first badge,
 * and fills the secondary slot only when a second badge exists. The listener is read when a click
 * happens, so it may be set before or after setDisplay.
 */
package app.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.ui.binding.HeaderBinding
import passport.display2.LockedBadgeDisplay

class DualBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {
    private val binding = HeaderBinding.inflate(LayoutInflater.from(context), this)
    private var listener: ((String) -> Unit)? = null // code of the item

    fun setListener(listener: ((String) -> Unit)?) {
        this.listener = listener
    }

    fun setDisplay(badges: Pair<LockedBadgeDisplay, LockedBadgeDisplay?>) {
        badges.first.run first@{
            binding.titleView.text = title
            binding.iconView.run {
                // The @first label makes this refer to the badge and not to the ImageView of the
                // inner run.
                setImageResource(this@first.background)
                setOnClickListener { onBadgeClick(this@first, it) }
            }
            binding.primaryLayout.rotation = rotation
        }
        badges.second?.run second@{
            binding.subtitleView.run {
                isVisible = true
                text = title
            }
            binding.imageView.run {
                isVisible = true
                setImageResource(this@second.background)
                // This listener is replaced on each call, so a tap reports the second badge that
                // was shown last.
                setOnClickListener { onBadgeClick(this@second, it) }
            }
            binding.secondaryLayout.rotation = rotation
        } ?: run {
            binding.subtitleView.isVisible = false
            binding.imageView.isVisible = false
        }
    }

    private fun onBadgeClick(data: LockedBadgeDisplay, view: View) {
        listener?.invoke(data.code)
    }
}
