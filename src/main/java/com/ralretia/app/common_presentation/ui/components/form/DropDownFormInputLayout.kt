/*
 * Makes a form input layout whose end icon falls back to the drop-down drawable. Clearing an error
 * or calling markComplete(false) passes a null icon, which shows the drop-down drawable instead,
 * and attaching to a window sets it again.
 */
package com.ralretia.app.common_presentation.ui.components.form

import android.content.Context
import android.util.AttributeSet
import app.resources2.Drawables
import app.resources3.ThemeAttrs

class DropDownFormInputLayout
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = ThemeAttrs.formInputLayoutStyle,
) : FormInputLayout(context, attrs, defStyleAttr) {
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setIcon(Drawables.dropDownIcon)
    }

    override fun setIcon(drawable: Int?) {
        if (drawable == null) {
            setIcon(Drawables.dropDownIcon)
        } else {
            super.setIcon(drawable)
        }
    }
}
