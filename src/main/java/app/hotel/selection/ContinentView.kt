/*
 * A ConstraintLayout that inflates a text item layout into itself and shows a continent label in
 * it.
 */
package app.hotel.selection

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.TextItemBinding

class ContinentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = TextItemBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Exposes the binding so callers can reach the inflated views beyond the text that
     * showContinent sets.
     */
    fun getViewBinding(): TextItemBinding {
        return binding
    }

    fun showContinent(continent: String) {
        binding.itemText.text = continent

    }
}
