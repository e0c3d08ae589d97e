/*
 * A full-width header row that inflates a single-text layout into itself and shows the title of a
 * CountryListItem.HeaderItem.
 */
package ui.countryselection

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import app.country.picker.CountryListItem
import app.ui.binding.SingleTextBinding

internal class TextItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = SingleTextBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Spans the parent's width and wraps its height, so header rows line up with the country rows.
     */
    init {
        setLayoutParams(ConstraintLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    internal fun bind(
        item: CountryListItem.HeaderItem
    ) {
        // Only the text is set; the layout's styling is left as inflated.
        binding.textView.text = item.title
    }
}
