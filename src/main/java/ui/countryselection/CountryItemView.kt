/*
 * A full-width list row for one country. It inflates a flag item layout into itself and pads
 * itself vertically once at construction, and bind then fills the row from a
 * CountryListItem.CountryItem. bind can be called again on the same view, because the title's
 * visibility is set on every call.
 */
package ui.countryselection

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import app.country.picker.CountryListItem
import app.keycard.viewmodel.loadDrawableOrDefault
import app.keycard.viewmodel.toFlagResourceName
import app.resources2.Dimens
import app.ui.binding.CountryFlagItemBinding

internal class CountryItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Passing true attaches the inflated layout to this FrameLayout as its child during
     * construction.
     */
    private val binding = CountryFlagItemBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setLayoutParams(ConstraintLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // The same dimension is used for top and bottom, with no horizontal padding.
        resources.getDimensionPixelSize(Dimens.itemVerticalPadding).also { padding ->
            setPadding(0, padding, 0, padding)
        }
    }

    internal fun bind(
        item: CountryListItem.CountryItem
    ) {
        // Both branches set visibility, so a reused row never keeps a calling code left over from
        // an earlier item.
        if (item.showCodes) {
            binding.titleText.apply {
                isVisible = true
                text = item.country.callingCode
            }
        } else {
            binding.titleText.isVisible = false
        }
        binding.subtitleText.text = item.country.name
        // The flag drawable is looked up by a resource name derived from the country, and
        // loadDrawableOrDefault supplies the fallback.
        binding.flagImage.setImageDrawable(
            context.loadDrawableOrDefault(item.country.toFlagResourceName())
        )
    }
}
