/*
 * Cycles a list of strings through two stacked text views, sliding the current one out to the left
 * as the next slides in and fades up. start runs one 400 ms animation after a 1600 ms delay.
 * onAnimationStart loads the current and next strings, onAnimationUpdate moves both views, and
 * onAnimationEnd advances the index and starts the next cycle while the view is visible and
 * running is set. stop, also called on detach, ends the loop and returns to the first string.
 */
package com.ralretia.app.common_presentation.ui.components.text

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.reservation.animation.AnimatorListenerDefaults
import app.resources2.Colors
import app.resources2.Styleables
import app.viewbinding.TextPairBinding

class CMTextCarousel : FrameLayout, ValueAnimator.AnimatorUpdateListener, AnimatorListenerDefaults{

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr){
        applyStyleAttributes(attrs)
    }

    /**
     * This is initialized before the constructor body runs, so applyStyleAttributes can already
     * style both texts.
     */
    private val binding = TextPairBinding.inflate(LayoutInflater.from(context), this)

    private var index = 0

    /**
     * It starts as one empty string. Setting it shows the first entry at once, or clears the text
     * for an empty list.
     */
    private var texts : List<String> = listOf("")
        set(value) {
            field = value
            binding.secondText.text = value.firstOrNull()
        }

    private var running = false

    private fun applyStyleAttributes(attrs: AttributeSet?) {
        context.theme.obtainStyledAttributes(
            attrs,
            Styleables.CMTextCarousel,
            0, 0
        ).apply {
            // The attribute's int is used as a Style ordinal, from 0 (DARK) to 5
            // (INLINE_BUTTON_SECONDARY), and is 0 when absent.
            setStyle(Style.values()[getInt(Styleables.CMTextCarousel_style, 0)])
            recycle()
        }
    }

    private fun resetIndex(){
        index = 0
    }

    private val translationAnimator = getTranslationAnimator()

    private fun getTranslationAnimator(): ValueAnimator {
        return ValueAnimator.ofFloat(0f, 1f).apply {
            this.duration = 400
            this.startDelay = 1600
            this.addUpdateListener(this@CMTextCarousel)
            this.addListener(this@CMTextCarousel)
        }
    }

    fun start(){
        // With fewer than two texts there is nothing to cycle, so no animation starts and running
        // stays as it was.
        if(texts.size > 1){
            translationAnimator.cancel()
            translationAnimator.start()
            running = true
        }
    }

    /**
     * The animator is cancelled here and the index reset, so onAnimationEnd schedules no further
     * cycle.
     */
    fun stop(){
        // running is cleared before cancel because cancelling a started animator calls
        // onAnimationEnd, which advances index. resetIndex runs afterwards to put index back to 0.
        running = false
        translationAnimator.cancel()
        resetIndex()
    }

    override fun onAnimationEnd(animation: Animator) {
        // Lookups in onAnimationStart take index modulo the list size; index wraps to 0 after the
        // last position.
        index = if(index + 1 >= texts.size) 0 else index + 1
        if(isVisible && running){
            this.start()
        }
    }

    override fun onAnimationStart(animation: Animator) {
        // With three texts and index 2, secondText gets texts[2] and firstText wraps to texts[0].
        binding.secondText.text = texts.getOrNull(index % texts.size)
        binding.firstText.text = texts.getOrNull((index + 1) % texts.size)
    }

    override fun onAnimationUpdate(animator: ValueAnimator) {
        (animator.animatedValue as? Float)?.let { factor: Float ->
            val dampeningFactor = 2.0f
            // With width 400 and factor 0.5, translation is 100, so secondText sits at -100 and
            // firstText at 100, both at alpha 0.5. At factor 1, secondText is at -200 and
            // invisible, while firstText is at rest and opaque.
            val translation: Float = factor * (width/dampeningFactor)
            binding.secondText.translationX = -translation
            binding.secondText.alpha = 1.0f - factor
            binding.firstText.translationX = -translation + (width / dampeningFactor)
            binding.firstText.alpha = factor
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stopping here ends the loop once the view leaves the window, whatever its visibility.
        this.stop()
    }

    enum class Style(val fontSize: Float, val textColor: Int) {
        DARK(18f, Colors.dark),
        LIGHT(18f, Colors.light),
        WHITE(18f, Colors.white),
        BLACK(18f, Colors.black),
        INLINE_BUTTON(16f, Colors.white),
        INLINE_BUTTON_SECONDARY(16f, Colors.dark)
    }

    fun setStyle(style: Style){
        val color = ContextCompat.getColor(context, style.textColor)
        binding.secondText.run {
            // textSize is set in scaled pixels, and the same resolved colour goes to both texts.
            textSize = style.fontSize
            setTextColor(color)
        }
        binding.firstText.run {
            textSize = style.fontSize
            setTextColor(color)
        }
    }

    fun setText(text:List<String>){
        this.texts = text
    }

    data class Text(
        val loading1 : String = "general.loading_message_1",
        val loading2 : String = "general.loading_message_2",
        val loading3 : String = "general.loading_message_3"
    ){
        /**
         * Returns the three strings in field order, building a new list on each call.
         */
        fun asList(): List<String> {
            return listOf(loading1,loading2,loading3)
        }

        // The list, under the names that some screens read.
        val texts: List<String>
            get() = asList()
        val messages: List<String>
            get() = asList()
    }

    companion object

}
