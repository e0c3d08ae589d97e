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
    /**
     * Both flags are kept so that bind and setLoading each recompute the switch state without
     * undoing the other.
     */
    private var isLoading = false
    private var switchEnabled = true

    init {
        // This animates children appearing and disappearing, such as the switch row shown or
        // hidden in bind.
        LayoutTransition().apply {
            layoutTransition = this
        }
    }

    fun bind(
        display: HousekeepingPerDayHeaderDisplay,
    ) {
        binding.housekeepingMoreInfo.visibility = if (display.isMovementSupported) View.VISIBLE else View.GONE
        binding.housekeepingMoreInfo.setOnClickListener(::onInfoClicked)

        // The listener is cleared first, so setting isChecked while rebinding is not reported as a
        // user toggle.
        binding.housekeepingSwitch.setOnCheckedChangeListener(null)
        binding.housekeepingSwitch.isChecked = display.isOptIn
        binding.housekeepingSwitch.setOnCheckedChangeListener { isChecked -> switchListener?.invoke(isChecked) }
        setMargins(
            binding.housekeepingMoreInfo,
            marginEnd = if (display.isRootFragment) {
                // The end margin is applied only on the root fragment, otherwise it is 0.
                resources.getDimensionPixelSize(R.dimen.more_info_margin_end)
            } else {
                0
            }
        )
        if (display.switchTitle != null) {
            binding.housekeepingSwitchTitle.setText(display.switchTitle)
            binding.housekeepingSwitch.visibility = View.VISIBLE
            binding.housekeepingSwitchTitle.visibility = View.VISIBLE
            binding.housekeepingSwitchBackground.visibility = View.VISIBLE
        } else {
            binding.housekeepingSwitch.visibility = View.GONE
            binding.housekeepingSwitchTitle.visibility = View.GONE
            binding.housekeepingSwitchBackground.visibility = View.GONE
        }

        switchEnabled = display.isEnabled
        // The switch is enabled only when the display allows it and no load is running. setLoading
        // applies the same rule.
        binding.housekeepingSwitch.isEnabled = switchEnabled && !isLoading
        binding.footerText.setText(display.headerTitle)
        binding.titleText.setText(display.headerDescription)
        binding.housekeepingMoreInfo.setText(display.moreInfoButton)
        binding.valueText.setText(display.scheduleTitle)
        binding.actionButton.setText(display.cleaningInfoButton)
        binding.actionButton.setOnClickListener(::onActionClicked)
    }

    fun setLoading(isLoading: Boolean) {
        this.isLoading = isLoading
        binding.housekeepingSwitch.isEnabled = switchEnabled && !isLoading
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

    private fun onActionClicked(view: View) {
        moreInfoListener?.invoke()
    }

}
