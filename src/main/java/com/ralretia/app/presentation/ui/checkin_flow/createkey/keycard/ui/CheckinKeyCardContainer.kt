/*
 * A ConstraintLayout that shows one key-card display at a time: a title, a markdown description,
 * an optional Lottie animation and up to two buttons whose actions go to onButtonPressed.
 * setDisplay adds each display to pendingDisplays. When no animation is running, the next display
 * is bound at once. Otherwise the loop is stopped and the animator listener shows the next display
 * when the animation ends or is cancelled. The isAnimating and currentAnimation fields are shared
 * by setDisplay, bindDisplay and the listener, and together they decide when the queue may move
 * forward.
 */
package com.ralretia.app.presentation.ui.checkin_flow.createkey.keycard.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.airbnb.lottie.LottieDrawable
import app.ui.binding.LottieStepBinding
import app.ui.extensions.setAccessibilityLabel
import extensions.setTextColorRecursive
import app.image.GlideImageLoader
import app.checkin.keycard.KeyCardAction
import app.checkin.keycard.CheckinKeyCardDisplay as KeyCardDisplay
import markdown.MarkdownParser
import markdownconfig.MarkdownOptions
import markdown.MarkdownFactory
import app.resources2.Colors
import java.util.LinkedList

class CheckinKeyCardContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Set by the owner. While it is null, button clicks do nothing.
     */
    var onButtonPressed: ((KeyCardAction) -> Unit)? = null

    private val binding = LottieStepBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The parser is created on the first bindDisplay call and reused for every later display.
     */
    private val markyMarkLazy: Lazy<MarkdownParser<View>> = lazy {
        MarkdownFactory.create(context, MarkdownOptions(), GlideImageLoader(context))
    }

    private val markyMark: MarkdownParser<View>
        get() {
            return markyMarkLazy.value
        }


    /**
     * Works first in, first out: add appends to the tail and pop removes the head.
     */
    private val pendingDisplays = LinkedList<KeyCardDisplay>()
    /**
     * Holds the file name of the last animation started. setDisplay compares it with the new
     * display's file to decide whether to wait.
     */
    private var currentAnimation = ""

    /**
     * True from playAnimation until the listener sees the animation end or get cancelled. While it
     * is true, setDisplay usually only queues.
     */
    private var isAnimating = false

    init {
        // The listener is registered once, at construction, so every end or cancel of any
        // animation moves the queue forward.
        setupLottieListener()
    }

    private fun setupLottieListener() {
        binding.animationView.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                showNextDisplay()
            }

            override fun onAnimationCancel(animation: Animator) {
                showNextDisplay()
            }
        })
    }

    /**
     * Setting the repeat count to zero lets the running cycle finish, after which the animation
     * ends and onAnimationEnd shows the next display.
     */
    private fun stopLooping() {
        binding.animationView.setRepeatCount(0)
    }

    private fun bindDisplay(keyCardDisplay: KeyCardDisplay) {
        binding.apply {
            titleText.setTextColor(ContextCompat.getColor(context, keyCardDisplay.titleColor))
            titleText.text = keyCardDisplay.title

            // Old markdown views are removed first; without this, descriptions from earlier
            // displays would pile up.
            container.removeAllViews()
            markyMark.parseMarkdown(keyCardDisplay.description).forEach {
                // Parsed child views are hidden from accessibility and cannot take focus, so
                // screen readers read the whole description once, from the container's
                // contentDescription.
                it.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS)
                it.isFocusable = false
                container.addView(it)
            }
            container.contentDescription = keyCardDisplay.description
            // The colour is applied after the children are added so that the newly parsed views
            // get it.
            container.setTextColorRecursive(Colors.descriptionText)
            // The first divider appears only when there is no animation.
            firstDivider.isVisible = keyCardDisplay.lottie == null
            keyCardDisplay.lottie?.let {
                animationView.isVisible = true
                currentAnimation = it.file
                animationView.setAnimation(it.file)
                // The animation loops only if the display asks for it and nothing is queued. For
                // example, with B waiting behind a looping A, A plays once, ends, and B is shown.
                animationView.repeatCount =
                    if (it.loop && pendingDisplays.isEmpty()) LottieDrawable.INFINITE else 0
                animationView.playAnimation()
                // Set after playAnimation so that later setDisplay calls queue instead of
                // replacing the display right away.
                isAnimating = true
            } ?: run {
                animationView.isVisible = false
            }
            primaryButton.isVisible = keyCardDisplay.buttonMain != null
            // Title and label are set only when non-null, so a null title keeps the text of the
            // previous display.
            keyCardDisplay.buttonMain?.let { primaryButton ->
                primaryButton.title?.let {
                    this.primaryButton.text = it
                }
                primaryButton.accessibilityAction?.let {
                    this.primaryButton.setAccessibilityLabel(it)
                }
            }
            // The listener is replaced even when the button is hidden, and it always uses the
            // current display's actions.
            this.primaryButton.setOnClickListener {
                onPrimaryButtonClicked(keyCardDisplay)
            }

            secondaryButton.isVisible = keyCardDisplay.buttonSecondary != null
            secondDivider.isVisible = keyCardDisplay.buttonSecondary != null
            keyCardDisplay.buttonSecondary?.let { secondaryButton ->
                secondaryButton.title?.let {
                    this.secondaryButton.text = it
                }
                secondaryButton.accessibilityAction?.let {
                    this.secondaryButton.setAccessibilityLabel(it)
                }
            }
            this.secondaryButton.setOnClickListener {
                onSecondButtonClicked(keyCardDisplay)
            }
        }
    }

    private fun showNextDisplay() {
        isAnimating = false
        // With an empty queue, the call only clears isAnimating and the last display stays on
        // screen.
        if(pendingDisplays.isEmpty()) return
        val keyCardDisplay = pendingDisplays.pop()
        bindDisplay(keyCardDisplay)
    }

    fun setDisplay(keyCardDisplay: KeyCardDisplay) {
        // The display is always queued first, and only then is the decision made whether to show
        // it now.
        pendingDisplays.add(keyCardDisplay)
        // Example: A loops "x.json"; setDisplay(B) with the same file binds B at once. If B uses
        // another file or has no animation, it waits until A's cycle ends.
        if (isAnimating) {
            stopLooping()
            // The same animation is already showing, so move on without waiting for it to finish.
            if (currentAnimation == keyCardDisplay.lottie?.file) {
                showNextDisplay()
            }
        } else {
            // With no animation running, the head of the queue is bound right away.
            showNextDisplay()
        }
    }

    private fun onPrimaryButtonClicked(keyCardDisplay: KeyCardDisplay) {
        // Nothing happens when the button has no action or onButtonPressed is null.
        keyCardDisplay.buttonMain?.action?.let { action ->
            onButtonPressed?.invoke(action)
        }
    }

    private fun onSecondButtonClicked(keyCardDisplay: KeyCardDisplay) {
        keyCardDisplay.buttonSecondary?.action?.let { action ->
            onButtonPressed?.invoke(action)
        }
    }
}
