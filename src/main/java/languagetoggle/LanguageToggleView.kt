/*
 * A ConstraintLayout that shows one language option as a radio button. bind fills the button from
 * a display model and wires its click, and each click passes the option's locale code to the
 * listener set by setOnLanguageSelected.
 */
package languagetoggle

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.errors.ErrorCodes
import app.languageselection.LanguageSelectionRadioButtonDisplay
import app.ui.binding.RadioButtonBinding

class LanguageToggleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as parent when the view is constructed, so the radio button exists
     * before bind is called.
     */
    private val binding = RadioButtonBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * Stays null until setOnLanguageSelected is called, so clicks before then do nothing.
     */
    private var clickListener: ((String) -> Unit)? = null

    fun setOnLanguageSelected(listener: ((String) -> Unit)?) {
        clickListener = listener
    }

    private fun onItemClicked(display: LanguageSelectionRadioButtonDisplay, v: View) {
        // Returns Unit whether or not a listener is set. The clicked view is not passed on.
        return clickListener?.invoke(display.localeCode) ?: Unit
    }

    fun bind(display: LanguageSelectionRadioButtonDisplay) {
        // Locale codes en, fr and nl get fixed ids from ErrorCodes. For example, "de" keeps the
        // button's current id.
        binding.radioButton.id = when (display.localeCode) {
            "en" -> ErrorCodes.languageOptionEn
            "fr" -> ErrorCodes.languageOptionFr
            "nl" -> ErrorCodes.languageOptionNl
            else -> binding.radioButton.id
        }
        binding.radioButton.setText(display.language)
        binding.radioButton.checked = display.selected
        // Replaces any earlier click listener, so after a rebind clicks report the newest
        // display's locale code.
        binding.radioButton.setOnClickListener {
            onItemClicked(display, it)
        }
    }

}
