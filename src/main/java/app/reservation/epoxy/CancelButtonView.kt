/*
 * Renders one cancel button from a CancelDisplay. bind sets its text, accessibility label and
 * loading state. Clicks go through onCancelClicked to the listener registered via setListener.
 */
package app.reservation.epoxy

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.reservation.overview.CancelDisplay
import app.reservation.overview.OverviewAction
import app.ui.binding.ButtonItemBinding
import app.ui.extensions.setAccessibilityLabel

class CancelButtonView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private val binding = ButtonItemBinding.inflate(LayoutInflater.from(context), this)
    private var listener: ((OverviewAction) -> Unit)? = null

    fun setListener(listener: ((OverviewAction) -> Unit)?) {
        this.listener = listener
    }

    /**
     * Forwards only a non-null action, and without a listener the click is dropped.
     */
    private fun onCancelClicked(item: CancelDisplay, view: View) {
        item.primaryAction.action?.let {
            listener?.invoke(it)
        }
    }

    fun bind(item: CancelDisplay) {
        binding.button.text = item.primaryAction.text
        binding.button.setAccessibilityLabel(item.primaryAction.accessibilityAction)
        // The loading text reuses the button's own label as a one-element list.
        binding.button.setLoadingText(listOf(item.primaryAction.text))
        binding.button.setLoading(item.isLoading)
        // Each bind replaces the click handler, so a click always reports the most recently bound
        // item.
        binding.button.setOnClickListener { onCancelClicked(item, it) }
    }
}
