/*
 * Renders one day's housekeeping switch by turning the day's opt status into a checked, locked or
 * hidden toggle. Taps are reported as a copy of the day attribute with a new status. bind sets the
 * texts, the color and the toggle state and installs the click handler. The handler reads the
 * callback stored by setOnDaySwitchedListener at tap time, and setLoading reuses the switchEnabled
 * value that bind leaves.
 */
package app.housekeeping2

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.housekeeping.HousekeepingPerDayScheduleDisplay
import app.resources2.R
import app.ui.binding.ToggleProgressBinding
import housekeeping3.HousekeepingOptStatus
import housekeeping3.HousekeepingPerDayAttribute

class HousekeepingSwitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ToggleProgressBinding.inflate(LayoutInflater.from(context), this)

    private var dayListener: ((HousekeepingPerDayAttribute) -> Unit)? = null
    private var switchEnabled = true

    init {
        LayoutTransition().apply {
            layoutTransition = this
        }
    }

    fun bind(
        display: HousekeepingPerDayScheduleDisplay
    ) {
        // Each bind hides the progress bar and shows the toggle again, so state left by an earlier
        // tap or by a hidden-switch day does not carry over.
        binding.titleText.setText(display.date)
        binding.progressBar.visibility = View.GONE
        binding.subtitleText.setText(display.description)
        binding.toggle.setOnCheckedChangeListener(null)
        binding.toggle.visibility = View.VISIBLE
        when (display.attribute.value) {
            // Opt-out states that cannot change show a lock and an unchecked, disabled toggle. The
            // next branch does the same for the fixed opt-in states, but with the toggle checked.
            HousekeepingOptStatus.OptOutLocked,
            HousekeepingOptStatus.OptOutPast,
            HousekeepingOptStatus.LOCKED -> {
                switchEnabled = false
                binding.toggle.setShowLock(true)
                binding.toggle.setChecked(false)
            }

            HousekeepingOptStatus.OptInLocked,
            HousekeepingOptStatus.OptInPast,
            HousekeepingOptStatus.IGNORE -> {
                switchEnabled = false
                binding.toggle.setShowLock(true)
                binding.toggle.setChecked(true)
            }

            HousekeepingOptStatus.OptOut -> {
                switchEnabled = true
                binding.toggle.setChecked(false)
            }

            HousekeepingOptStatus.OptIn -> {
                switchEnabled = true
                binding.toggle.setChecked(true)
            }
            HousekeepingOptStatus.HiddenSwitch -> {
                binding.toggle.visibility = View.GONE
            }
        }
        // This uses switchEnabled alone, so a loading state applied before bind is lost and
        // setLoading must be called again after bind.
        binding.toggle.isEnabled = switchEnabled
        // When the toggle reports isLocked as false, the day is reported with status LOCKED.
        // Otherwise the progress bar is shown and the day is reported as OptIn or OptOut according
        // to isChecked. copy changes only the value, and the progress bar stays visible until the
        // next bind.
        binding.toggle.setOnClickedLister { isChecked, isLocked ->
            if (!isLocked) {
                dayListener?.invoke(display.attribute.copy(value = HousekeepingOptStatus.LOCKED))
            } else {
                binding.progressBar.visibility = View.VISIBLE
                if (isChecked) {
                    dayListener?.invoke(
                        display.attribute.copy(value = HousekeepingOptStatus.OptIn)
                    )
                } else {
                    dayListener?.invoke(
                        display.attribute.copy(value = HousekeepingOptStatus.OptOut)
                    )
                }
            }
        }
        // descriptionColor is a color resource id. Both branches set a color, so a color from an
        // earlier bind never lingers.
        if (display.descriptionColor != null) {
            binding.subtitleText.setTextColor(ContextCompat.getColor(context, display.descriptionColor))
        } else {
            binding.subtitleText.setTextColor(ContextCompat.getColor(context, R.color.description_text))
        }

    }

    fun setOnDaySwitchedListener(onDaySwitched: ((HousekeepingPerDayAttribute) -> Unit)?) {
        dayListener = onDaySwitched
    }

    fun setLoading(isLoading: Boolean) {
        binding.toggle.isEnabled = switchEnabled && !isLoading
    }
}
