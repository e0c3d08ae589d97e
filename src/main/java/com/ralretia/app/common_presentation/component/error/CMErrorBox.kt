/*
 * A FrameLayout that inflates the error-box layout into itself, applies resource padding and a
 * drawable background once at construction, and exposes its text view's content as a text
 * property.
 */
package com.ralretia.app.common_presentation.component.error

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.resources2.Dimens
import app.resources2.Drawables
import viewbinding.ViewErrorBoxBinding

/**
 * Styled container for showing an error within the app.
 */
class CMErrorBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val horizontalPadding = resources.getDimensionPixelSize(Dimens.errorBoxPaddingHorizontal)
    private val verticalPadding = resources.getDimensionPixelSize(Dimens.errorBoxPaddingVertical)

    /**
     * Passing this as the parent attaches the inflated views as children of this box.
     */
    private val binding: ViewErrorBoxBinding =
        ViewErrorBoxBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Runs after the superclass constructor, so it replaces any padding given by XML
        // attributes.
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        background = ContextCompat.getDrawable(context, Drawables.errorBoxBackground)
    }

    /**
     * Reads go to the text view, so they return what is displayed.
     */
    var text: CharSequence? = null
        get() = binding.textView.text
        set(value) {
            field = value
            binding.textView.text = value
        }
}
