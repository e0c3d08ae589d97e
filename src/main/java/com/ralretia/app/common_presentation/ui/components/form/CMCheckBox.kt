/*
 * Combines a checkbox view, a label, a bullet and an error text into one form row. Tapping the
 * label toggles the checkbox. Every check change passes through onCheckChanged, which clears any
 * error when checked and then notifies onCheckChangeListener. The label colour follows the error
 * state: setError swaps between the error colour and normalTextColor, and setTextColor updates
 * normalTextColor.
 */
package com.ralretia.app.common_presentation.ui.components.form

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import app.resources2.Colors
import viewbinding.CheckBoxBinding

/**
 * A checkbox with a label and an error text.
 *
 * This checkbox has logic to understand is has been checked or not, but also to understand if it's
 * disabled. When disabled it can be rendered as a bullet point -
 * @see setCheckBoxEnabled
 *
 * An error state can be managed by the checkbox - @see setError
 */
class CMCheckBox @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr
) {
    private val binding: CheckBoxBinding = CheckBoxBinding.inflate(LayoutInflater.from(context), this)

    var onCheckChangeListener: ((Boolean) -> Unit)? = null
    /**
     * Mutable so setTextColor can replace it; setError puts the label back to this colour when the
     * error is cleared.
     */
    private var normalTextColor = ContextCompat.getColor(context, Colors.text)
    private val errorTextColor: Int = ContextCompat.getColor(context, Colors.error)

    /**
     * Reads and writes go to the label; the backing field is stored, but the getter ignores it.
     */
    var text: CharSequence? = null
        get() = binding.label.text
        set(value) {
            field = value
            binding.label.text = value
        }

    /**
     * The state lives in the inner checkbox view, and the getter reads it back from there.
     */
    var checked: Boolean = false
        get() = binding.ralretiaCheckbox.isChecked()
        set(value) {
            field = value
            binding.ralretiaCheckbox.setChecked(value)
        }

    init {
        binding.label.setOnClickListener { binding.ralretiaCheckbox.toggle() }
        binding.ralretiaCheckbox.setOnCheckedChangeListener(::onCheckChanged)
        // Hides the error text and applies the normal label colour from the start.
        setError(null)
    }

    private fun onCheckChanged(isChecked: Boolean) {
        // Unchecking leaves the error state as it is.
        if (isChecked) setError(null)
        onCheckChangeListener?.invoke(isChecked)
    }

    fun setCheckBoxEnabled(enabled: Boolean, disabledAsBullet: Boolean = false) {
        binding.ralretiaCheckbox.isEnabled = enabled
        binding.label.isEnabled = enabled
        if (!enabled && disabledAsBullet) {
            binding.ralretiaBullet.visibility = View.VISIBLE
            binding.ralretiaCheckbox.visibility = View.GONE
            // In bullet mode the label is enabled again, so it keeps its enabled look while the
            // checkbox is hidden.
            binding.label.isEnabled = true
        } else {
            binding.ralretiaBullet.visibility = View.GONE
            binding.ralretiaCheckbox.visibility = View.VISIBLE
        }

    }

    fun setError(error: CharSequence?) {
        binding.ralretiaError.visibility = if (error != null) View.VISIBLE else View.GONE
        binding.ralretiaError.text = error
        binding.label.setTextColor(if (error != null) errorTextColor else normalTextColor)
    }

    fun setTextColor(@ColorInt color: Int) {
        normalTextColor = color
        // While an error is shown, the new colour is only stored; it is applied when
        // setError(null) runs.
        if (binding.ralretiaError.isGone) binding.label.setTextColor(color)
    }
}
