/*
 * Shows a two-line footer by filling a split-text layout's title and subtitle with a per-day
 * footer display's do-not-disturb and questions texts.
 */
package app.housekeeping2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.housekeeping.HousekeepingPerDayFooterDisplay
import app.ui.binding.SplitTextBinding

class HousekeepingDisplayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: SplitTextBinding = SplitTextBinding.inflate(LayoutInflater.from(context), this)

    fun bind(
        display: HousekeepingPerDayFooterDisplay,
    ) {
        // bind only sets text, so calling it again with a new display refreshes the same view.
        binding.titleText.setText(display.housekeepingDoNotDisturb)
        binding.subtitleText.setText(display.housekeepingQuestions)
    }

}
