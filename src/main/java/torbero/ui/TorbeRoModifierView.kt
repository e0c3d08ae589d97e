/*
 * Shows one menu-item modifier row with optional title, description, price and allergen texts,
 * plus either two images or a checkbox. bind copies a display model into these views, sets
 * enablement and wires clicks so they report the modifier id. A row click runs the caller's
 * listener and then toggle, which sets checked, fades or shows the second image and syncs the
 * checkbox. Disabling the row hides its whole container.
 */
package torbero.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewPropertyAnimator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.databinding.CheckBoxItemBinding
import app.foodmenu.TorbeRoMenuItemModifierDisplay
import app.resources2.Colors

class TorbeRoModifierView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = CheckBoxItemBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Each text property reads back from its view, and its setter hides that view (GONE) when the
     * value is null or blank, so empty fields take no space.
     */
    private var title : CharSequence? = null
        get() = binding.firstText.text
        set(value) {
            field = value
            binding.firstText.text = value
            binding.firstText.visibility = when {
                value.isNullOrBlank() -> GONE
                else -> VISIBLE
            }
        }
    private var allergens : CharSequence? = null
        get() = binding.secondText.text
        set(value) {
            field = value
            binding.secondText.text = value
            binding.secondText.visibility = when {
                value.isNullOrBlank() -> GONE
                else -> VISIBLE
            }
        }
    private var allergensMightContain : CharSequence? = null
        get() = binding.thirdText.text
        set(value) {
            field = value
            binding.thirdText.text = value
            binding.thirdText.visibility = when {
                value.isNullOrBlank() -> GONE
                else -> VISIBLE
            }
        }
    private var text : CharSequence? = null
        get() = binding.fourthText.text
        set(value) {
            field = value
            binding.fourthText.text = value
            binding.fourthText.visibility = when {
                value.isNullOrBlank() -> GONE
                else -> VISIBLE
            }
        }

    private var labelEnd : CharSequence? = null
        get() = binding.fifthText.text
        set(value) {
            field = value
            binding.fifthText.text = value
            binding.fifthText.visibility = when {
                value.isNullOrBlank() -> GONE
                else -> VISIBLE
            }
        }

    private var animator: ViewPropertyAnimator? = null

    /**
     * True shows the checkbox and hides both images, while false does the reverse; INVISIBLE keeps
     * the hidden views' layout space.
     */
    var checkBox: Boolean = false
        set(value) {
            field = value
            binding.firstImage.visibility = when {
                value -> INVISIBLE
                else -> VISIBLE
            }
            binding.secondImage.visibility = when {
                value -> INVISIBLE
                else -> VISIBLE
            }
            binding.checkBox.visibility = when {
                value -> VISIBLE
                else -> INVISIBLE
            }
        }

    /**
     * Every assignment, from bind or toggle, both animates the selection image and updates the
     * checkbox state.
     */
    var checked = false
        set(value) {
            field = value
            animateSelection(value)
            binding.checkBox.setChecked(value)
        }

    init {
        // Calls super directly so the default click toggles once, without being wrapped by the
        // overridden setOnClickListener below.
        super.setOnClickListener { toggle() }
        binding.checkBox.borderUncheckedColor = ContextCompat.getColor(context, Colors.colorE)
    }

    fun bind(display: TorbeRoMenuItemModifierDisplay, onClick: ((String) -> Unit)?) {
        title = display.title
        text = display.description
        labelEnd = display.price
        allergens = display.allergensContains
        allergensMightContain = display.allergensMightContain
        checkBox = display.isCheckbox
        checked = display.isSelected
        // This goes through the setEnabled override, so a disabled row also hides its container.
        isEnabled = display.isEnabled

        // The row listener passes through the override and so also toggles, whereas the checkbox
        // listener only reports the id.
        if(isEnabled) {
            setOnClickListener { onClick?.invoke(display.id) }
            binding.checkBox.setOnClickListener { onClick?.invoke(display.id) }
        }
    }

    // Radio-style rows can only be selected; checkbox rows toggle both ways
    private fun toggle() {
        // For example, an unchecked radio row becomes checked, a checked radio row stays checked,
        // and a checkbox row flips either way.
        if (!checked || checkBox) {
            checked = !checked
        }
    }

    private fun animateSelection(show: Boolean) {
        // Cancelling first stops an earlier fade from running on after a reselect. Showing sets
        // alpha to 1 at once; hiding fades it to 0 over 100 ms.
        animator?.cancel()
        if (show) {
            binding.secondImage.alpha = 1F
        } else {
            animator = binding.secondImage.animate().alpha(0F).setDuration(100).apply {
                start()
            }
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // A disabled row removes its container from layout instead of only dimming it.
        binding.container.visibility = when {
            enabled -> VISIBLE
            else -> GONE
        }
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        // Every listener is wrapped so the caller's handler runs before toggle; passing null still
        // leaves toggle on click.
        super.setOnClickListener {
            listener?.onClick(it)
            toggle()
        }
    }

    companion object
}
