/*
 * Stacks an image view in a frame layout and, during a seasonal window, adds a looping Lottie
 * animation over it. The same XML attributes and style are passed to both children. Image loading
 * and drawables go only to the image view, so the overlay keeps playing above whatever image is
 * shown.
 */
package com.ralretia.app.common_presentation.ui.components.imageview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import app.ui.extensions.loadImageWithPlaceholder
import app.resources2.Xmls

class CMAnimationImageView @JvmOverloads constructor(
    context: Context,
    private val attrs: AttributeSet? = null,
    private val defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val imageView = AppCompatImageView(context, attrs, defStyleAttr)

    init {
        // Setup AppCompatImageView
        setupImageView()

        // Overlay the seasonal animation from day 355 of the year through January 1
        if (isSeasonal()) {
            addLottieAnimation()
        }
    }

    private fun setupImageView() {
        imageView.apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
        }
        addView(imageView)
    }

    /**
     * The date is checked once, at construction, in the system default time zone; day 355 is 21
     * December in a common year and 20 December in a leap year.
     */
    private fun isSeasonal(): Boolean {
        val today = java.time.LocalDate.now()
        return today.dayOfYear >= 355 || today.dayOfYear == 1
    }

    private fun addLottieAnimation() {
        val lottieView = LottieAnimationView(context, attrs, defStyleAttr).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
            setAnimation(Xmls.seasonalAnimation)
            repeatCount = LottieDrawable.INFINITE
            scaleType = ImageView.ScaleType.CENTER_CROP
            // The animation is added second, so it draws on top, and its transparent background
            // lets the image beneath show through.
            setBackgroundColor(Color.TRANSPARENT)
        }
        addView(lottieView)
        lottieView.playAnimation()
    }

    fun loadUrl(url: String, showPlaceholder: Boolean = true) {
        imageView.loadImageWithPlaceholder(url, showPlaceholder)
    }

    fun setImageDrawable(drawable: android.graphics.drawable.Drawable?) {
        imageView.setImageDrawable(drawable)
    }
}
