/*
 * Extends TextInputLayout so that validation state shows through the edit text's end compound
 * drawable and its text color. Setting error text shows the error icon and tints the icon and the
 * text with the error color. Clearing the error removes the icon and restores the enabled or
 * disabled text color. markComplete(true) clears the error first and then shows the complete icon,
 * tinted with the valid color. Icons and tint go through the layout's own editText, while text
 * color and alpha go through findEditText.
 */
package com.ralretia.app.common_presentation.ui.components.form

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import android.view.ViewGroup
import app.resources2.Colors
import app.resources2.Drawables
import app.resources2.Styleables
import app.resources3.ThemeAttrs

open class FormInputLayout
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = ThemeAttrs.formInputLayoutStyle,
) : TextInputLayout(context, attrs, defStyleAttr) {
    // Read from the showIcons attribute and true by default; when it is false, setIcon returns at
    // once, so no status icon ever appears.
    private var iconsEnabled: Boolean = true
    private val errorColor: Int
    private val validColor: Int
    private val enabledTextColor: Int
    private val disabledTextColor: Int

    init {
        errorColor = ContextCompat.getColor(context, Colors.formError)
        validColor = ContextCompat.getColor(context, Colors.formValid)
        enabledTextColor = ContextCompat.getColor(context, Colors.formTextEnabled)
        disabledTextColor = ContextCompat.getColor(context, Colors.formTextDisabled)

        readAttributes(attrs)
    }

    private fun readAttributes(attrs: AttributeSet?) {
        val a = context.theme.obtainStyledAttributes(attrs, Styleables.formInputLayoutAttrs, 0, 0)
        iconsEnabled = a.getBoolean(Styleables.formInputLayoutShowIcons, true)
        a.recycle()
    }

    // Searches depth-first: each child group is searched before the child itself is tested, and
    // the first CMEditText found is returned, or null if there is none.
    private fun findEditText(viewGroup: ViewGroup): CMEditText? {
        for (i in 0 until viewGroup.childCount) {
            val child = viewGroup.getChildAt(i)
            if (child is ViewGroup) {
                findEditText(child)?.let {
                    return it
                }
            }
            if (child is CMEditText) {
                return child
            }
        }
        return null
    }

    private fun setCompoundColor(color: Int) {
        editText?.let {
            val drawables = it.compoundDrawables?.toList()

            if (drawables != null) {
                // SRC_IN keeps each drawable's shape and alpha but replaces its colors with the
                // given color.
                for (drawable in drawables) {
                    // Sides without a compound drawable are null
                    drawable?.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
                }
            }
        }
    }

    fun markComplete(complete: Boolean = true) {
        if (complete) {
            // Assigning error goes through the setError override, which clears the icon, so the
            // complete icon must be set after this line or it would be removed.
            error = null
            setIcon(Drawables.completeIcon)
            setCompoundColor(validColor)
            findEditText(this)?.let {
                it.setTextColor(
                    if (it.isEnabled) {
                        enabledTextColor
                    } else {
                        disabledTextColor
                    },
                )
            }
        } else {
            setIcon(null)
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (enabled) {
            alpha = 1.0f
            findEditText(this)?.alpha = 1.0f
        } else {
            // The edit text sits inside this layout, so its own 0.4 multiplies with the layout's
            // 0.4, giving it an effective opacity of 0.16.
            alpha = 0.4f
            findEditText(this)?.alpha = 0.4f
        }
    }

    override fun setError(errorText: CharSequence?) {
        super.setError(errorText)
        if (errorText != null) {
            setIcon(Drawables.errorIcon)
            setCompoundColor(errorColor)
            findEditText(this)?.setTextColor(errorColor)
        } else {
            setIcon(null)
            findEditText(this)?.let {
                it.setTextColor(
                    if (it.isEnabled) {
                        enabledTextColor
                    } else {
                        disabledTextColor
                    },
                )
            }
        }
    }

    protected open fun setIcon(
        drawable: Int?,
    ) {
        if (!iconsEnabled) return

        editText?.let {
            // Only the end slot is set; passing null for the other three sides clears any
            // drawables there.
            it.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                if (drawable != null) {
                    ContextCompat.getDrawable(context, drawable)
                } else {
                    null
                },
                null,
            )
        }
    }
}
