/*
 * Custom layout that inflates a title and subtitle pair into itself and fills both from an outlet
 * time display.
 */
package app.display2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.TitleSubtitleBinding
import app.model.outlet.TorbeRoOutletTimeDisplay

class DisplayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as parent during construction, so setDisplay may be called any time
     * afterwards.
     */
    private var binding = TitleSubtitleBinding.inflate(LayoutInflater.from(context), this)

    fun setDisplay(display: TorbeRoOutletTimeDisplay) {
        binding.title.setText(display.day)
        binding.subtitle.setText(display.timeSpan)
    }
}
