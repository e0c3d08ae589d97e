/*
 * A ConstraintLayout that inflates a title layout into itself and shows a header string as its
 * title.
 */
package app.hotel.selection

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.TitleTextBinding

class HeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context,attrs, defStyleAttr) {

    private val binding = TitleTextBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Exposes the binding so callers can reach the inflated views beyond the title text that
     * showHeader sets.
     */
    fun getViewBinding(): TitleTextBinding {
        return binding
    }

    fun showHeader(header: String) {
        binding.titleText.text = header

    }
}
