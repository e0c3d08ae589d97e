/*
 * Shows a selectable row with a title, an end label, a description and a first icon whose opacity
 * marks the checked state. Clicks only ever check the row, and only assigning checked = false
 * unchecks it, which fades the icon out over 100 ms; checking snaps the icon straight back to full
 * opacity. A variant attribute value of 1 swaps in an alternate title at construction.
 */
package com.ralretia.app.common_presentation.ui.components.form

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.constraintlayout.widget.ConstraintLayout
import app.viewbinding.IconTextRowBinding
import resources.Strings
import app.resources2.Styleables
import textviews.setStringResource

class CMRadioButton
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var title: CharSequence? = null
    private var labelEnd: CharSequence? = null
    private var description: CharSequence? = null
    // Holds the fade that is running, so the next state change can cancel it.
    private var animator: ViewPropertyAnimator? = null
    private val binding = IconTextRowBinding.inflate(LayoutInflater.from(context), this)

    var checked: Boolean = false
        set(value) {
            field = value
            animateAlpha(value)
        }

    // Null or blank text hides the view with GONE, so the row keeps no empty line; the other two
    // text setters follow the same rule.
    fun setTitle(text: CharSequence?) {
        title = text
        binding.ralretiaRadioButtonTitle.text = text
        binding.ralretiaRadioButtonTitle.visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    fun setLabelEnd(text: CharSequence?) {
        labelEnd = text
        binding.ralretiaRadioButtonLabelEnd.text = text
        binding.ralretiaRadioButtonLabelEnd.visibility =
            if (text.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    // Reads the text back from the view rather than the stored field, so it also returns the
    // alternate title set by the variant attribute.
    fun getTitle(): CharSequence? = binding.ralretiaRadioButtonTitle.text

    fun getLabelEnd(): CharSequence? = binding.ralretiaRadioButtonLabelEnd.text

    fun setText(text: CharSequence?) {
        description = text
        binding.ralretiaRadioButtonDescription.text = text
        binding.ralretiaRadioButtonDescription.visibility =
            if (text.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    fun getText(): CharSequence? = binding.ralretiaRadioButtonDescription.text

    init {
        // This call goes through the override below, so every click still checks the row even
        // after a caller replaces this listener.
        setOnClickListener { toggleChecked() }

        val array = context.theme.obtainStyledAttributes(attrs, Styleables.radioButtonAttrs, 0, 0)

        if (array.getInt(Styleables.radioButtonVariant, 0) == 1) {
            binding.ralretiaRadioButtonTitle.setStringResource(Strings.radioButtonAlternateTitle)
        }
        array.recycle()
    }

    private fun animateAlpha(checked: Boolean) {
        // Cancelling first stops a running fade from pulling alpha back to 0 after checking has
        // set it to 1.
        animator?.cancel()

        if (checked) {
            binding.firstIcon.alpha = 1f
        } else {
            animator =
                binding.firstIcon.animate().alpha(0f).setDuration(100).also { it.start() }
        }
    }

    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener { v ->
            l?.onClick(v)
            toggleChecked()
        }
    }

    // The guard skips the setter when the row is already checked, so clicking a checked row never
    // unchecks it.
    private fun toggleChecked() {
        if (!checked) {
            checked = true
        }
    }

    companion object
}
