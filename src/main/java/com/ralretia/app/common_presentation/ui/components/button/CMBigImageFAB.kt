/*
 * Builds a floating-action-style view from an inflated binding that holds an image, a button and
 * an active indicator. Construction sets a PressFeedbackListener on the root, applies a style
 * built with dimensionDp(20) through a ViewGroupStyler, then loads the image from XML attributes.
 * Clicks go to the inner button rather than the root, and setActive only toggles the indicator's
 * visibility.
 */
package com.ralretia.app.common_presentation.ui.components.button

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.resources2.Styleables
import app.viewbinding.CmBigImageFabBinding
import app.ui.binding.BindableProperty as ViewStyleBuilder
import styleextensions.dimensionDp
import viewstyling.ViewBinder as ViewGroupStyler

class CMBigImageFAB @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding = CmBigImageFabBinding.inflate(LayoutInflater.from(context), this)

    init {
        val touchListener = PressFeedbackListener(this)
        setOnTouchListener(touchListener)

        val styler = ViewGroupStyler(this)
        val styleBuilder = ViewStyleBuilder<ViewGroup>()
        styleBuilder.dimensionDp(20)
        styler.applyStyle(styleBuilder.build())

        applyAttributes(attrs)

        // Both are turned off so children, such as the indicator, may draw outside this layout's
        // padding and bounds.
        clipToPadding = false
        clipChildren = false
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        with(context.theme.obtainStyledAttributes(attrs, Styleables.CMBigImageFAB, 0, 0)) {
            binding.image.setImageDrawable(getDrawable(Styleables.CMBigImageFAB_image))
            recycle()
        }
    }

    @Suppress("unused")
    fun setActive(value: Boolean) {
        binding.bigImageFabActiveIndicator.isVisible = value
    }

    override fun setOnClickListener(l: OnClickListener?) {
        binding.button.setOnClickListener(l)
    }
}
