/*
 * Combines an inflated button and a text label into one view configured from XML attributes: the
 * drawable, the button's active and flipColor flags, and a label color style. Text and active
 * state go straight to the inner views, and click listeners are registered on the inner button
 * rather than on this container.
 */
package com.ralretia.app.presentation.ui.roomcontrol.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import resources.Styleable
import app.resources2.Colors
import app.ui.binding.RoomControlButtonBinding

class RoomControlButtonWithLabel : ConstraintLayout {
    private val binding = RoomControlButtonBinding.inflate(LayoutInflater.from(context), this)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(
        context,
        attrs,
        defStyle
    ) {
        // Lets children draw outside this view's bounds.
        clipChildren = false
        clipToPadding = false
        applyAttributes(attrs)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        val array =
            context.theme.obtainStyledAttributes(attrs, Styleable.ROOM_CONTROL_BUTTON_WITH_LABEL, 0, 0)
        binding.button.drawable = array.getDrawable(Styleable.DRAWABLE)
        binding.button.active = array.getBoolean(Styleable.ACTIVE, true)
        binding.button.flipColor = array.getBoolean(Styleable.FLIP_COLOR, true)
        // The style attribute indexes LabelStyle, 0 for Light and 1 for Dark, defaulting to Light;
        // any other index throws. active and flipColor default to true.
        applyStyle(LabelStyle.values()[array.getInt(Styleable.STYLE, 0)])
        array.recycle()
    }

    private fun applyStyle(style: LabelStyle) {
        val color =
            when (style) {
                LabelStyle.Light -> Colors.lightText
                LabelStyle.Dark -> Colors.darkText
            }
        binding.text.setTextColor(ContextCompat.getColor(context, color))
    }

    var text: String
        get() = binding.text.text.toString()
        set(text) {
            binding.text.text = text
        }

    var active: Boolean
        get() = binding.button.active
        set(active) {
            binding.button.active = active
        }

    override fun setOnClickListener(callback: View.OnClickListener?) {
        binding.button.setOnClickListener(callback)
    }

    // STYLING

    private enum class LabelStyle {
        Light,
        Dark,
    }
}
