/*
 * Layout that shows a single line of title text. The binding is inflated with this view as the
 * parent, and setTitle replaces the text view's content.
 */
package app.ui.media

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.TextItemBinding

class TitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = TextItemBinding
        .inflate(LayoutInflater.from(context), this)

    fun setTitle(title: String) {
        binding.textView.text = title
    }
}
