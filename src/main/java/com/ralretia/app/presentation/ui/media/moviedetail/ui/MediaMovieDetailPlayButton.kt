/*
 * Builds a play button as a FrameLayout around an inflated layout, with play-button background and
 * text colour set once in init. Press handling comes from a PressFeedbackListener installed as the
 * touch listener. Reads and writes of text go straight to the inner text view.
 */
package com.ralretia.app.presentation.ui.media.moviedetail.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.ralretia.app.common_presentation.ui.components.button.PressFeedbackListener
import app.ui.binding.LottieAnimationBinding
import app.resources2.Colors
import app.resources2.Drawables

class MediaMovieDetailPlayButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = LottieAnimationBinding.inflate(LayoutInflater.from(context), this)

    private val touchListener = PressFeedbackListener(this)

    /**
     * The getter reads the inner text view, not the backing field, so the view is the single
     * source of the current caption.
     */
    var text: CharSequence? = null
        get() = binding.textView.text
        set(value) {
            field = value
            binding.textView.text = value
        }

    init {
        setOnTouchListener(touchListener)

        // Styling goes on the inner layout, not on this FrameLayout.
        binding.layout.setBackgroundResource(Drawables.playButtonBackground)
        binding.textView.setTextColor(ContextCompat.getColor(context, Colors.playButtonText))
    }
}
