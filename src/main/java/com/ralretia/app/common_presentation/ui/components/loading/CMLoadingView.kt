/*
 * Shows a Lottie spinner above a text carousel in a vertical, centered layout. Its background
 * color, spinner tint and text style come from XML attributes once, during construction, and
 * resource colors stand in when an attribute is absent. The carousel runs only while the view is
 * visible: setVisibility starts it for VISIBLE and stops it for any other value.
 */
package com.ralretia.app.common_presentation.ui.components.loading

import android.content.Context
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import com.ralretia.app.common_presentation.ui.components.text.CMTextCarousel
import app.resources2.Colors
import app.resources2.Styleables
import app.viewbinding.LottieCarouselBinding

/**
 * Loading indicator with a tinted spinner and a text carousel
 */
class CMLoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Default tint for the spinner. Property initializers run in declaration order, so these
     * defaults and the binding must stay above the init block that reads them.
     */
    private val spinnerColor = ContextCompat.getColor(context, Colors.loadingSpinner)
    private val backgroundColor = ContextCompat.getColor(context, Colors.loadingBackground)

    /**
     * Inflating with this view as the parent adds the layout's children here, and applyAttributes
     * needs this binding to be ready.
     */
    private val binding: LottieCarouselBinding = LottieCarouselBinding.inflate(LayoutInflater.from(context), this)

    val carousel: CMTextCarousel
        get() = binding.ralretiaLoadingViewTextCarousel

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        applyAttributes(attrs)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        val typedArray = context.theme.obtainStyledAttributes(attrs, Styleables.loadingView, 0, 0)

        // The color attributes are read as raw ints, and the resolved resource colors serve as
        // fallbacks.
        setBackgroundColor(typedArray.getInt(Styleables.loadingViewBackgroundColor, backgroundColor))
        setSpinnerColor(typedArray.getInt(Styleables.loadingViewSpinnerColor, spinnerColor))
        // The attribute value is used as an ordinal of TextStyle2. An unset attribute gives 0,
        // which is DARK.
        setTextStyle(TextStyle2.values()[typedArray.getInt(Styleables.loadingViewTextStyle, 0)])

        // The TypedArray is recycled only after all three reads, because it must not be read once
        // it is recycled.
        typedArray.recycle()
    }

    private fun setSpinnerColor(color: Int) {
        // The "**" key path matches every layer, so the whole animation is tinted. SRC_ATOP keeps
        // each shape's alpha and replaces its color.
        binding.lottieView.addValueCallback(
            KeyPath("**"),
            LottieProperty.COLOR_FILTER,
            LottieValueCallback<ColorFilter?>(PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP))
        )
    }

    private fun setTextStyle(style: TextStyle2) {
        when (style) {
            TextStyle2.DARK -> binding.ralretiaLoadingViewTextCarousel.setStyle(CMTextCarousel.Style.DARK)
            TextStyle2.LIGHT -> binding.ralretiaLoadingViewTextCarousel.setStyle(CMTextCarousel.Style.LIGHT)
            TextStyle2.WHITE -> binding.ralretiaLoadingViewTextCarousel.setStyle(CMTextCarousel.Style.WHITE)
            TextStyle2.BLACK -> binding.ralretiaLoadingViewTextCarousel.setStyle(CMTextCarousel.Style.BLACK)
        }
    }

    override fun setVisibility(visibility: Int) {
        if (visibility == VISIBLE) {
            binding.ralretiaLoadingViewTextCarousel.start()
        } else {
            binding.ralretiaLoadingViewTextCarousel.stop()
        }

        // The carousel is started or stopped before the visibility itself is applied.
        super.setVisibility(visibility)
    }

    /**
     * Declaration order defines the XML values: 0 is DARK, 1 LIGHT, 2 WHITE and 3 BLACK.
     */
    private enum class TextStyle2 {
        DARK,
        LIGHT,
        WHITE,
        BLACK
    }
}
