/*
 * Displays an FAQ header's title and description in a two-text layout inflated into this view at
 * construction.
 */
package app.faq

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.TextPairBinding
import faq.model.FaqHeaderModel

class FaqHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = TextPairBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Overwrites both texts on each call, so the same view can be rebound to another header.
     */
    fun bindHeader(header: FaqHeaderModel) {
        binding.textOne.text = header.title
        binding.textTwo.text = header.description
    }
}
