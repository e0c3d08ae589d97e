/*
 * Shows a header title with an optional earned-badge image, and passes the badge's code to a
 * listener on tap. On creation it requests insets once attached and installs PaddingApplier on the
 * title text, so the text's top padding follows the system-bar inset. setDisplay sets the title,
 * and loads, rotates and wires the image only when a first earned badge exists.
 */
package app.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import app.ui.binding.GuidelineImageTextBinding
import app.ui.extensions.IntRect
import app.ui.extensions.loadImageWithPlaceholder
import app.ui.extensions.requestApplyInsetsWhenAttached
import extensions.setInsetsListener
import passport.display2.EarnedBadgeDisplay
import passport.display2.PassportOverviewHeaderDisplay

class HeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {
    private val binding = GuidelineImageTextBinding.inflate(LayoutInflater.from(context), this)

    private var listener: ((String) -> Unit)? = null // code of the item

    init {
        requestApplyInsetsWhenAttached()
        setupPadding()
    }

    private fun setupPadding() {
        binding.text.setInsetsListener(PaddingApplier)
    }

    fun setListener(listener: ((String) -> Unit)?) {
        this.listener = listener
    }

    fun setDisplay(data: PassportOverviewHeaderDisplay) {
        binding.run {
            text.text = data.title
            image.run {
                data.firstEarnedBadge?.let { badge ->
                    loadImageWithPlaceholder(badge.imageUrl, false)
                    rotation = badge.rotation
                    setOnClickListener { onBadgeClick(badge, it) }
                }
                // Visibility is set apart from the let block. A null badge only hides the image
                // and does not clear the earlier image, rotation or click listener.
                isVisible = data.firstEarnedBadge != null
            }
        }
    }

    private fun onBadgeClick(badge: EarnedBadgeDisplay, view: View) {
        listener?.invoke(badge.code)
    }

    /**
     * This changes only the top padding of the title text. Margins and the other padding sides are
     * left as they were.
     */
    private object PaddingApplier : (AppCompatTextView, WindowInsetsCompat, IntRect, IntRect) -> Unit {
        override fun invoke(
            view: AppCompatTextView,
            insets: WindowInsetsCompat,
            initialPadding: IntRect,
            initialMargin: IntRect,
        ) {
            // The result is built from initialPadding and the inset, not from the current padding,
            // so repeated dispatches do not add up. With initialPadding.top 8 and a 24-pixel bar,
            // the top padding is 32 every time.
            view.updatePadding(top = initialPadding.top + insets.getInsets(WindowInsetsCompat.Type.systemBars()).top)
        }
    }
}
