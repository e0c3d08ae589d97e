/*
 * Renders a per-day header with an opt-in switch, a more-info link and an action button, and
 * passes user input to listeners set from outside. bind copies a display into the inflated
 * toggle-form layout and wires the clicks. The click handlers read the stored callbacks only when
 * an event happens, so the setters may be called before or after bind. Whether the switch is
 * enabled depends on two flags, one set by bind and one by setLoading, and either call recomputes
 * it.
 */
package app.housekeeping2

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.housekeeping.HousekeepingPerDayHeaderDisplay
import app.resources2.R
import app.ui.binding.ToggleFormBinding
import app.ui.extensions.setMargins

class HousekeepingMoreInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ToggleFormBinding = ToggleFormBinding.inflate(LayoutInflater.from(context), this)

    private var switchListener: ((Boolean) -> Unit)? = null
    private var moreInfoListener: (() -> Unit)? = null
    private var isLoading = false
    private var switchEnabled = true

    /**
     * Attaching a LayoutTransition makes layout changes among this view's children animate instead
     * of jumping.
     */
    init {
        LayoutTransition().apply {
            layoutTransition = this
        }
    }

    fun bind(
        display: HousekeepingPerDayHeaderDisplay,
    ) {
        binding.descriptionText.visibility = if (display.movementSupported) View.VISIBLE else View.GONE
        binding.descriptionText.setOnClickListener(::onInfoClicked)

        // Clearing the listener before setChecked keeps any change notification caused by
        // restoring the bound state away from switchListener. The listener is attached again on
        // the next line.
        binding.toggle.setOnCheckedChangeListener(null)
        binding.toggle.setChecked(display.housekeepingOptIn)
        binding.toggle.setOnCheckedChangeListener { isChecked -> switchListener?.invoke(isChecked) }
        binding.descriptionText.setMargins(
            right = if (display.isRootFragment) {
                resources.getDimensionPixelSize(R.dimen.more_info_margin_end)
            } else {
                0
            }
        )
        // A null switchTitle hides the toggle, the label and the divider together, so the switch
        // row is either fully shown or absent.
        if (display.switchTitle != null) {
            binding.labelText.setText(display.switchTitle)
            binding.toggle.visibility = View.VISIBLE
            binding.labelText.visibility = View.VISIBLE
            binding.divider.visibility = View.VISIBLE
        } else {
            binding.toggle.visibility = View.GONE
            binding.labelText.visibility = View.GONE
            binding.divider.visibility = View.GONE
        }

        switchEnabled = display.housekeepingEnabled
        // The toggle is enabled only when housekeeping is enabled and nothing is loading. For
        // example, an enabled display bound while loading gives a disabled toggle until
        // setLoading(false) is called.
        binding.toggle.isEnabled = switchEnabled && !isLoading
        binding.footerText.setText(display.headerTitle)
        binding.titleText.setText(display.headerDescription)
        binding.descriptionText.setText(display.moreInfoButton)
        binding.valueText.setText(display.scheduleTitle)
        binding.actionButton.setText(display.cleaningInfoButton)
        binding.actionButton.setOnClickListener(::onActionClicked)
    }

    fun setLoading(isLoading: Boolean) {
        this.isLoading = isLoading
        binding.toggle.isEnabled = switchEnabled && !isLoading
    }

    fun setOnMoreInfoListener(onMoreInfo: (() -> Unit)?) {
        moreInfoListener = onMoreInfo
    }

    fun setSwitchListener(switchAll: ((Boolean) -> Unit)?) {
        switchListener = switchAll
    }

    private fun onInfoClicked(view: View) {
        moreInfoListener?.invoke()
    }

    /**
     * The description text and the action button both lead to the same more-info callback.
     */
    private fun onActionClicked(view: View) {
        moreInfoListener?.invoke()
    }

}
