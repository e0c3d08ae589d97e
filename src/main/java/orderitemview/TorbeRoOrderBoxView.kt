/*
 * Custom ConstraintLayout that inflates a three-text layout into itself and fills it from an order
 * line display: the title, the price and an optional subtitle.
 */
package orderitemview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.ThreeTextViewBinding
import torbero.confirm.display.TorbeRoConfirmOrderLineDisplay

class TorbeRoOrderBoxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ThreeTextViewBinding = ThreeTextViewBinding.inflate(LayoutInflater.from(context), this)

    fun setData(display: TorbeRoConfirmOrderLineDisplay) {
        binding.thirdText.text = display.title
        binding.firstText.text = display.price
        // A null subtitle hides the second text with GONE, so it takes no space. The text is still
        // assigned, and null then clears it.
        binding.secondText.visibility = if (display.subtitle != null) VISIBLE else GONE
        binding.secondText.text = display.subtitle
    }
}
