/*
 * A compound view that inflates its own layout into this ConstraintLayout, with a text label, an
 * icon image and an animation view. While it is loading, the animation view takes the icon's
 * place. Touches are handled by a PressFeedbackListener built around this view.
 */
package com.ralretia.app.presentation.ui.components.button

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.ui.binding.AnimationBinding
import com.ralretia.app.common_presentation.ui.components.button.PressFeedbackListener

class CMAudioButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Property initializers run in declaration order before init, so both this listener and the
     * inflated binding exist by the time init installs the listener.
     */
    private val touchListener = PressFeedbackListener(this)
    private val binding = AnimationBinding.inflate(LayoutInflater.from(context), this)

    init {
        setOnTouchListener(touchListener)
    }

    var text: CharSequence?
        get() = binding.messageText.text
        set(value) {
            binding.messageText.text = value
        }

    /**
     * A null resource makes let return null, so the icon image is cleared rather than left
     * unchanged.
     */
    fun setIcon(@DrawableRes drawableRes: Int?) {
        binding.iconImage.setImageDrawable(drawableRes?.let {
            ContextCompat.getDrawable(context, it)
        })
    }

    /**
     * The icon and the animation always get opposite visibility. True makes the icon GONE and
     * shows the animation; false reverses both.
     */
    fun setLoading(loading: Boolean) {
        binding.iconImage.isGone = loading
        binding.animationView.isVisible = loading
    }
}
