/*
 * Shows a single line of section title text in a layout inflated into this view; setTitle replaces
 * the text and can be called repeatedly.
 */
package app.faq

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.SingleTextBinding

class FaqSectionTitleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: SingleTextBinding =
        SingleTextBinding.inflate(LayoutInflater.from(context), this)

    fun setTitle(text: String) {
        binding.textView.text = text
    }
}
