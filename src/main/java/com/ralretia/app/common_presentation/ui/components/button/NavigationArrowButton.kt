/*
 * Shows a label beside an arrow icon, with press feedback from a PressFeedbackListener. One of
 * four styles recolors the text and swaps the icon together. The style comes from the cmub_style
 * XML attribute at construction and can be changed later through setStyle. The label text is set
 * only in code.
 */
package com.ralretia.app.common_presentation.ui.components.button

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.viewbinding.IconLabelBinding
import design.R

class NavigationArrowButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = IconLabelBinding.inflate(LayoutInflater.from(context), this)

    val text: CharSequence?
        get() = binding.label.text

    fun setText(text: CharSequence) {
        binding.label.text = text
    }

    private val touchListener = PressFeedbackListener(this)

    init {
        setOnTouchListener(touchListener)
        applyAttributes(attrs)
    }

    enum class ArrowStyle { Light, Dark, White, Black }

    /** Parses xml attribute set and assign them to view properties. */
    private fun applyAttributes(attrs: AttributeSet?) {
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.NavigationArrowButton, 0, 0)

        // The attribute's integer is used as the enum ordinal: 0 is Light, 1 is Dark, 2 is White
        // and 3 is Black. When the attribute is absent, the default of 1 picks Dark.
        setStyle(ArrowStyle.values()[a.getInt(R.styleable.NavigationArrowButton_cmub_style, 1)])

        a.recycle()
    }

    /** Apply the text color and arrow icon for the given style.*/
    fun setStyle(style: ArrowStyle) {
        //set text color
        binding.label.setTextColor(ContextCompat.getColor(context, when (style) {
            // Each style pairs a text color with the arrow drawable of the same name below. A new
            // style needs a branch in both when expressions.
            ArrowStyle.Light -> R.color.text_light
            ArrowStyle.Dark -> R.color.text_primary
            ArrowStyle.White -> R.color.text_white
            ArrowStyle.Black -> R.color.text_black
        }))

        //set next icon
        binding.icon.setImageResource(when (style) {
            ArrowStyle.Light -> R.drawable.ic_arrow_light
            ArrowStyle.Dark -> R.drawable.ic_arrow_dark
            ArrowStyle.White -> R.drawable.ic_arrow_white
            ArrowStyle.Black -> R.drawable.ic_arrow_black
        })
    }
}
