/*
 * A radio-style floor option whose icon is fully visible when checked and fades out when
 * unchecked. A styled type attribute is read once at construction and picks the description text
 * style and the circle tint. Clicks can only check the button, through the wrapped click listener,
 * and never uncheck it. Unchecking is left to code that sets checked directly.
 */
package com.ralretia.app.common_presentation.ui.components.form

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.resources2.Colors
import app.resources2.Drawables
import app.resources2.Strings
import app.resources2.Styleables
import viewextensions.applyTextStyle
import viewbinding.FloorRadioButtonBinding

/**
 * A custom radio button that switches alpha values of icons
 * to display floor selection.
 */
class CMFloorRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val uncheckedTint = ContextCompat.getColor(context, Colors.neutral)
    private val checkedTint = ContextCompat.getColor(context, Colors.neutral)
    private val binding = FloorRadioButtonBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Holds the running fade so that a later state change can cancel it.
     */
    private var animator: ViewPropertyAnimator? = null

    var text: CharSequence? = null
        get() = binding.ralretiaRadioButtonDescription.text
        set(value) {
            field = value
            binding.ralretiaRadioButtonDescription.text = value
        }

    var checked = false
        set(value) {
            field = value
            animateAlpha(value)
        }

    init {
        val a = context.theme.obtainStyledAttributes(attrs, Styleables.floorRadioButton, 0, 0)
        // When the attribute is absent, the type defaults to 0. Types 0 and 1 pick different text
        // styles and tints, and any other value applies none of them.
        when (a.getInt(Styleables.floorRadioButtonType, 0)) {
            0 -> {
                binding.ralretiaRadioButtonDescription
                    .applyTextStyle(Strings.floorDescriptionDefault)
                binding.radioCircle.colorFilter =
                    PorterDuffColorFilter(uncheckedTint, PorterDuff.Mode.SRC_IN)
                binding.radioIcon.setImageDrawable(ContextCompat.getDrawable(context, Drawables.floorRadioIcon))
            }
            1 -> {
                binding.ralretiaRadioButtonDescription
                    .applyTextStyle(Strings.floorDescriptionAlternate)
                binding.radioCircle.colorFilter =
                    PorterDuffColorFilter(checkedTint, PorterDuff.Mode.SRC_IN)
                binding.radioIcon.setImageDrawable(ContextCompat.getDrawable(context, Drawables.floorRadioIcon))
            }
        }
        a.recycle()
    }

    private fun animateAlpha(value: Boolean) {
        // Cancelling first stops a pending fade from pushing alpha back towards 0 after the button
        // has been checked again.
        animator?.cancel()

        when (value) {
            true -> binding.radioIcon.alpha = 1f
            // Unchecking fades the icon to 0 over 100 ms, while checking sets alpha to 1 at once.
            false -> animator = binding.radioIcon.animate()
                .alpha(0f)
                .setDuration(100L)
                .apply { start() }
        }
    }

    private fun selectIfUnchecked() {
        // Only changes false to true; when already checked, nothing changes.
        if (!checked) checked = !checked
    }

    override fun setOnClickListener(l: View.OnClickListener?) {
        super.setOnClickListener {
            // The caller's listener runs before selection, so it still sees the previous checked
            // value.
            l?.onClick(it)
            selectIfUnchecked()
        }
    }

    companion object
}
