/*
 * A refresh control that shows a title with a refresh icon and, while loading, swaps the title for
 * a Lottie loader and a rotating text carousel. Press feedback comes from a PressFeedbackListener.
 * The title can come from the cmText XML attribute. setEnabled recolors the title and swaps its
 * trailing icon, and startCooldown relies on that to block the button for a while.
 */
package com.ralretia.app.common_presentation.ui.components.button

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import com.ralretia.app.common_presentation.ui.components.text.CMTextCarousel
import app.viewbinding.CarouselLottieBinding
import design.R

class CMRefreshButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Every other member reaches the title, loader and carousel views through this binding.
     */
    private val binding = CarouselLottieBinding.inflate(LayoutInflater.from(context), this)

    val carousel: CMTextCarousel
        get() = binding.carousel

    /** Current text of the button. */
    var text: CharSequence? = null
        get() = binding.titleText.text
        set(value) {
            field = value
            binding.titleText.text = value
        }

    /** Set the text of the button. */
    fun setText(text: String?) {
        binding.titleText.text = text
    }

    /**
     * This is declared above init so it already exists when init registers it, because property
     * initializers and init blocks run in source order.
     */
    private val touchListener = PressFeedbackListener(this)

    init {
        setOnTouchListener(touchListener)
        applyAttributes(attrs)
    }

    /** Parses xml attribute set and assign them to view properties. */
    private fun applyAttributes(attrs: AttributeSet?) {
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.CMRefreshButton, 0, 0)

        // When the attribute is absent this is null, which leaves the title empty.
        text = a.getString(R.styleable.CMRefreshButton_cmText)
        a.recycle()

        // Adjust color of the loader animation.
        val wheelColor = SimpleColorFilter(ContextCompat.getColor(context, R.color.text_primary))
        // The "**" key path matches every layer of the animation, so the whole loader is tinted
        // with text_primary.
        binding.lottieView.addValueCallback(
            KeyPath("**"),
            LottieProperty.COLOR_FILTER,
            LottieValueCallback(wheelColor)
        )
    }

    fun startCooldown(timeInMs: Long = 5000) {
        isEnabled = false
        // A second call before the delay ends does not remove the action already posted, so the
        // button re-enables when the earliest one runs.
        postDelayed({ isEnabled = true }, timeInMs)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.titleText.apply {
            if (enabled) {
                setTextColor(ContextCompat.getColor(context, R.color.text_primary))
                setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_refresh, 0)
            } else {
                setTextColor(ContextCompat.getColor(context, R.color.text_disabled))
                setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_refresh_disabled, 0)
            }
        }
    }

    fun setLoading(loading: Boolean) {
        // The title is always in the opposite visibility state to the loader, and the carousel
        // follows the loader; the carousel animation runs only while it is shown.
        binding.titleText.visibility = if (loading) View.GONE else View.VISIBLE
        binding.lottieView.visibility = if (loading) View.VISIBLE else View.GONE
        binding.carousel.visibility = if (loading) View.VISIBLE else View.GONE

        if (loading) binding.carousel.start() else binding.carousel.stop()
    }

    fun setLoadingText(text: List<String>) {
        binding.carousel.setText(text)
    }
}
