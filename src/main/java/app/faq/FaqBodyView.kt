/*
 * Inflates the FAQ body layout straight into this ConstraintLayout at construction and offers no
 * method to change it, so all its content comes from that layout.
 */
package app.faq

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.FaqBodyBinding

class FaqBodyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = FaqBodyBinding.inflate(LayoutInflater.from(context), this)
}
