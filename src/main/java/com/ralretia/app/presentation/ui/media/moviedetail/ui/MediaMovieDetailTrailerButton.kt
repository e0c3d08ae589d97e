/*
 * Builds a trailer button as a FrameLayout around an inflated layout, with trailer-button
 * background and text colour set once in init. Press handling comes from a PressFeedbackListener
 * installed as the touch listener. Reads and writes of text go to the inner titleText view.
 */
package com.ralretia.app.presentation.ui.media.moviedetail.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.ralretia.app.common_presentation.ui.components.button.PressFeedbackListener
import app.ui.binding.LottieAnimationBinding2
import app.resources2.Colors
import app.resources2.Drawables

class MediaMovieDetailTrailerButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = LottieAnimationBinding2.inflate(LayoutInflater.from(context), this)

    private val touchListener = PressFeedbackListener(this)

    /**
     * The getter reads titleText rather than the backing field, so text set directly on that view
     * is also returned here.
     */
    var text: CharSequence? = null
        get() = binding.titleText.text
        set(value) {
            field = value
            binding.titleText.text = value
        }

    init {
        setOnTouchListener(touchListener)

        // The background goes on contentLayout, the inner layout, rather than on this FrameLayout.
        binding.contentLayout.setBackgroundResource(Drawables.trailerButtonBackground)
        binding.titleText.setTextColor(ContextCompat.getColor(context, Colors.trailerButtonText))
    }
}
