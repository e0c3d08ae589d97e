/*
 * Drives a WaveView with spring-smoothed values: an endlessly repeating ValueAnimator runs while
 * the view is attached and calls advanceFrame on each tick. Each frame measures the elapsed time,
 * moves the springs toward the display set through setTargetDisplay, advances the ripple phase and
 * wave offset, picks a performance level, and passes a freshly built MoodShapeDisplay to
 * setDisplay. Until a target is set, the springs, elapsed time and wave stay still, but frames are
 * still measured and pushed.
 */
package com.ralretia.app.presentation.ui.roomcontrol.ui

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import extensions.clampInt
import extensions.lerpFloat
import roomcontrol4.IntensityLevel
import roomcontrol4.MoodShapeDisplay
import roomcontrol4.SpringAnimatedFloat

open class RoomControlAnimatedShape : WaveView {

    /**
     * Its animated value is never read; the animator only serves as a per-frame tick for the
     * update listener.
     */
    private val animator = ValueAnimator.ofFloat(0f)
    private var lastFrameNanos: Long = 0
    private var frameDelta = 0f
    private var elapsedTime = 0f


    // the display the channels animate towards
    private var targetDisplay: MoodShapeDisplay? = null

    // shape props

    private val intensity = SpringAnimatedFloat(2.5f)
    private val warmth = SpringAnimatedFloat(0f)
    private val coolness = SpringAnimatedFloat(0f)
    private val spread = SpringAnimatedFloat(4f)

    // color props

    private val red = SpringAnimatedFloat(41f)
    private val green = SpringAnimatedFloat(41f)
    private val blue = SpringAnimatedFloat(41f)

    private val brightnessLeft = SpringAnimatedFloat(0f)
    private val brightnessRight = SpringAnimatedFloat(0f)
    private val brightnessCenter = SpringAnimatedFloat(0f)

    // wave props

    private var waveOffset = 0f
    private val waveRate = 0.005f

    /**
     * These two springs are not passed on directly; updateWave turns them into ripplePhase and
     * waveOffset.
     */
    private val glowRate = SpringAnimatedFloat(0f, 0.1f)
    private val waveSpeed = SpringAnimatedFloat(0f, 0.1f)
    private var ripplePhase = 0f

    // morph props

    private val shimmer = SpringAnimatedFloat(0f)
    private val flicker = SpringAnimatedFloat(0f)
    private val drift = SpringAnimatedFloat(0f)

    // aura props

    private val pulse = SpringAnimatedFloat(0f)
    private val scale = SpringAnimatedFloat(1f)
    private val tint = SpringAnimatedFloat(0f)

    // lifecycle

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(
        context,
        attrs,
        defStyle
    ) {
        animator.repeatCount = ValueAnimator.INFINITE
        animator.addUpdateListener { this.advanceFrame() }
    }

    override fun onAttachedToWindow() {
        lastFrameNanos = System.nanoTime()
        animator.start()
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator.cancel()
    }

    // animation loop

    private val moodDisplay: MoodShapeDisplay
        get() = MoodShapeDisplay(
            intensity.current,
            warmth.current,
            coolness.current,
            spread.current,
            red.current.toInt().clampInt(0, 255),
            green.current.toInt().clampInt(0, 255),
            blue.current.toInt().clampInt(0, 255),
            brightnessLeft.current.toInt().clampInt(0, 255),
            brightnessRight.current.toInt().clampInt(0, 255),
            brightnessCenter.current.toInt().clampInt(0, 255),
            ripplePhase,
            waveOffset,
            shimmer.current,
            flicker.current,
            drift.current,
            pulse.current,
            scale.current,
            tint.current,
            elapsedTime
        )

    /**
     * Order matters: the delta is measured before the springs, wave and performance level use it,
     * and the snapshot for setDisplay is built after the springs moved, with color and brightness
     * truncated to Int and passed through clampInt(0, 255).
     */
    private fun advanceFrame() {
        updateFrameDelta()
        animateChannels()
        updatePerformance()
        setDisplay(moodDisplay)
    }

    private fun updateFrameDelta() {
        val previousNanos = lastFrameNanos
        lastFrameNanos = System.nanoTime()
        // Converts nanoseconds to seconds, so 16,666,667 ns gives about 0.0167 s. lastFrameNanos
        // is reset on attach, so the first frame's delta stays small.
        frameDelta = (lastFrameNanos - previousNanos).toFloat() * 1e-6f / 1000f
    }

    /**
     * Springs step with the capped delta, but elapsedTime and updateWave use the raw frameDelta:
     * after a 50 ms frame the springs advance 0.02 s while elapsedTime grows by 0.05 s.
     */
    private fun animateChannels() {
        if (targetDisplay == null) return
        // cap the time step so a long frame (e.g. the first one) doesn't make the springs jump
        val safeDelta = 0.02f.coerceAtMost(frameDelta)

        // shape
        intensity.animateTo(targetDisplay!!.frequency, safeDelta)
        warmth.animateTo(targetDisplay!!.amplitude, safeDelta)
        coolness.animateTo(targetDisplay!!.thickness, safeDelta)
        spread.animateTo(targetDisplay!!.count, safeDelta)

        // color
        red.animateTo(targetDisplay!!.colorR, safeDelta)
        green.animateTo(targetDisplay!!.colorG, safeDelta)
        blue.animateTo(targetDisplay!!.colorB, safeDelta)

        // brightness
        brightnessLeft.animateTo(targetDisplay!!.backgroundR, safeDelta)
        brightnessRight.animateTo(targetDisplay!!.backgroundG, safeDelta)
        brightnessCenter.animateTo(targetDisplay!!.backgroundB, safeDelta)

        // wave timing
        glowRate.animateTo(targetDisplay!!.xOffset, safeDelta)
        waveSpeed.animateTo(targetDisplay!!.yOffset, safeDelta)

        // morph
        shimmer.animateTo(targetDisplay!!.yAnimation, safeDelta)
        flicker.animateTo(targetDisplay!!.roundness, safeDelta)
        drift.animateTo(targetDisplay!!.circularity, safeDelta)

        // aura
        pulse.animateTo(targetDisplay!!.colorStartIntensity, safeDelta)
        scale.animateTo(targetDisplay!!.colorEndIntensity, safeDelta)
        tint.animateTo(targetDisplay!!.circleLayerThickness, safeDelta)

        // global
        elapsedTime += frameDelta

        // --- DYNAMIC WAVE ---
        updateWave()
    }

    private fun updateWave() {
        val display = targetDisplay ?: return

        // Phase (horizontal ripple), reset when there is no movement
        if (glowRate.current <= 0f && display.xOffset <= 0f) {
            ripplePhase = 0f
        } else {
            ripplePhase += glowRate.current * frameDelta
        }

        // Offset (vertical drift)
        val driftVelocity = if (shimmer.current < 1f && kotlin.math.abs(display.yOffset) <= 0.01) {
            // With shimmer below 1 and almost no target yOffset, the offset is not advanced but
            // blended by lerpFloat between 0 and its current value by shimmer.
            lerpFloat(0f, waveOffset, shimmer.current)
        } else {
            val scalar =  waveSpeed.current * waveRate
            val thickness = (display.count / 4f)
            // Example: waveSpeed 1, target count 4 and frameDelta 0.016 s add 1 × 0.005 × 1 ×
            // 0.016 = 0.00008 per frame; count comes from the target, not the spread spring.
            waveOffset + (scalar * thickness) * frameDelta
        }

        waveOffset = driftVelocity
        // One step of 1 wraps an offset just past ±1 back inside, e.g. 1.02 becomes 0.02.
        if (waveOffset > 1f) waveOffset -= 1f
        if (waveOffset < -1f) waveOffset += 1f
    }

    private fun updatePerformance() {
        // A delta of 0.04 s or more (25 fps or slower) gives LOW, 0.02 s up to 0.04 s gives
        // MEDIUM, and faster frames give HIGH, so a 60 fps frame of about 0.0167 s is HIGH.
        performance = if (frameDelta >= 0.04f) {
            IntensityLevel.LOW
        } else if (frameDelta >= 0.02f) {
            IntensityLevel.MEDIUM
        } else {
            IntensityLevel.HIGH
        }
    }

    // Public API

    fun setTargetDisplay(display: MoodShapeDisplay) {
        // Only stores the target; the springs keep their current values and move toward the new
        // target on later frames.
        targetDisplay = display
    }
}
