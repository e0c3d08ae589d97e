/*
 * Shows a randomly chosen text pair and Lottie animation taken from a RefreshDisplay, fading the
 * texts by an alpha supplied from outside and playing the animation once a refresh starts.
 * setDisplay must come first: it stores the data that reset later reuses, colors both texts and
 * tints the second Lottie view. startRefresh sets the refreshing flag, which decides which text
 * setAlphas drives. When the animation ends or fails to load, reset clears the flag, notifies the
 * completion listener, hides both texts and picks a new random item.
 */
package app.ui.refresh

import android.animation.Animator
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.reservation.animation.AnimatorListenerDefaults
import app.viewbinding.LottieTextBinding
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import com.ralretia.app.common_presentation.ui.components.refresh.model.RefreshDisplay
import timber.log.Timber

class RefreshView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = LottieTextBinding.inflate(LayoutInflater.from(context), this)
    private var displayData: RefreshDisplay? = null
    /**
     * True from startRefresh until reset, and while it is true setAlphas fades textView instead of
     * secondTextView.
     */
    private var refreshing: Boolean = false
    private var refreshCompleteListener: (() -> Unit)? = null

    val hasData: Boolean
        get() = displayData != null

    init {
        setupListeners()
    }

    private fun setupListeners() {
        binding.lottieView.addAnimatorListener(object : AnimatorListenerDefaults {
            override fun onAnimationStart(animation: Animator) = Unit

            override fun onAnimationEnd(animation: Animator) {
                reset()
            }
        })
        // A load failure also runs reset, so the flag is cleared and the completion listener still
        // fires even if the animation never plays.
        binding.lottieView.setFailureListener {
            Timber.d(it)
            reset()
        }
    }

    fun setDisplay(display: RefreshDisplay) {
        this.displayData = display
        setRandomData(display)
        binding.secondTextView.setTextColor(ContextCompat.getColor(context, display.textColor))
        binding.textView.setTextColor(ContextCompat.getColor(context, display.textColor))
        setSpinnerColor(display.animationColor)
        layoutTransition = null
    }

    // Shows a randomly picked item from the display's list
    private fun setRandomData(display: RefreshDisplay) {
        // An empty refreshItem list gives null, so the previous texts and animation stay in place.
        val item = display.refreshItem.shuffled().firstOrNull()
        if (item != null) {
            binding.secondTextView.setText(item.text)
            binding.textView.setText(item.secondText)
            binding.lottieView.setAnimation(item.animation)
        }
    }

    private fun setSpinnerColor(color: Int) {
        // The "**" key path matches every layer, so SRC_ATOP paints the whole animation in one
        // color; color is a resource id resolved through ContextCompat.
        binding.secondLottieView.addValueCallback(
            KeyPath("**"),
            LottieProperty.COLOR_FILTER,
            LottieValueCallback(
                PorterDuffColorFilter(
                    ContextCompat.getColor(context, color),
                    PorterDuff.Mode.SRC_ATOP,
                ),
            ),
        )
    }

    fun startRefresh() {
        refreshing = true
        binding.textView.alpha = 1.0f
        binding.secondTextView.alpha = 0f
        binding.lottieView.playAnimation()
    }

    private fun reset() {
        refreshing = false
        // The listener runs before the texts are hidden and before the next random item is chosen.
        refreshCompleteListener?.invoke()
        binding.textView.alpha = 0.0f
        binding.secondTextView.alpha = 0.0f
        displayData?.let { setRandomData(it) }
    }

    fun setAlphas(alphaValue: Float) {
        if (refreshing) {
            binding.textView.alpha = alphaValue
        } else {
            binding.secondTextView.alpha = alphaValue
        }
        binding.secondLottieView.alpha = alphaValue
    }

    fun setRefreshAnimationCompleteListener(function: () -> Unit) {
        refreshCompleteListener = function
    }
}
