/*
 * A constraint layout that shows a full-screen error with a title, a subtitle, primary and
 * secondary buttons, and close and back buttons. It is filled either from a DialogType through
 * setError or from a CustomErrorDisplay through setCustomErrorDisplay. Texts for the built-in
 * DialogType cases come from a CMFullScreenErrorContent passed to setText, which must be called
 * first or those texts come out null. Insets listeners registered at construction move the top
 * controls down by the top system inset and raise the bottom buttons by the bottom inset. The
 * primary button's listener also stores two bottom margins, and setError later picks one depending
 * on whether the secondary button shows.
 */
package com.ralretia.app.common_presentation.component.error.model

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.dialog.DialogType
import app.ui.error.CustomErrorDisplay
import extensions.applyInsetsListener
import app.ui.extensions.setMargins
import resources.R
import app.viewbinding.NavButtonsBinding

class CMFullScreenError @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = NavButtonsBinding.inflate(LayoutInflater.from(context), this)

    private val defaultTextColor = ContextCompat.getColor(context, R.color.text_default)

    private val defaultBackgroundColor = ContextCompat.getColor(context, R.color.background_default)

    private val defaultButtonBackground = R.drawable.button_background_default

    /**
     * Null until setText is called, so every textBuilder?. read before that yields null text.
     */
    private var textBuilder: CMFullScreenErrorContent? = null

    var secondaryButtonInvisibleMargin: Int = 0
    var secondaryButtonVisibleMargin: Int = 0

    /**
     * Assigning any value, even null, makes the primary button visible, and setError may hide it
     * again afterwards.
     */
    var onPrimaryButtonClicked: (() -> Unit)? = null
        set(value) {
            field = value
            binding.fullScreenErrorPrimaryButton.visibility = View.VISIBLE
        }

    /**
     * Like the primary handler, assigning shows the button, and setError assigns this itself for
     * the built-in error types.
     */
    var onSecondaryButtonClicked: (() -> Unit)? = null
        set(value) {
            field = value
            binding.fullScreenErrorSecondaryButton.visibility = View.VISIBLE
        }

    var onCloseButtonClicked: (() -> Unit)? = null

    var onBackButtonClicked: (() -> Unit)? = null

    // Stays true until an error has been shown through setError.
    var isInitial = true
        private set

    /**
     * Each click listener reads its nullable property at click time, so handlers assigned after
     * construction still take effect, and a null handler makes the click do nothing.
     */
    init {
        applyInsets()
        binding.fullScreenErrorPrimaryButton.setOnClickListener { onPrimaryButtonClicked?.invoke() }
        binding.fullScreenErrorClose.setOnClickListener { onCloseButtonClicked?.invoke() }
        binding.fullScreenErrorBack.setOnClickListener { onBackButtonClicked?.invoke() }
        binding.fullScreenErrorSecondaryButton.setOnClickListener { onSecondaryButtonClicked?.invoke() }
        applyAttributes(attrs)
    }

    private fun applyInsets() {
        applyInsetsListener(binding.fullScreenErrorClose, CloseButtonInsetsApplier)
        applyInsetsListener(binding.fullScreenErrorBack, BackButtonInsetsApplier)
        applyInsetsListener(binding.subtitleText, MessageInsetsApplier)
        // With margin.bottom 16 and insets.systemWindowInsetBottom 24, the button gets 40 while the secondary button
        // is hidden, and 16 is kept for when it shows. Both stored fields stay 0 until this
        // listener first runs.
        applyInsetsListener(binding.fullScreenErrorPrimaryButton) { view, insets, _, margin ->
            val invisibleMargin = margin.bottom + insets.systemWindowInsetBottom
            secondaryButtonInvisibleMargin = invisibleMargin
            secondaryButtonVisibleMargin = margin.bottom
            view.setMargins(bottom = invisibleMargin)
        }
        applyInsetsListener(binding.fullScreenErrorSecondaryButton, SecondaryButtonInsetsApplier)
    }

    /**
     * Reads the CMScreen background and text colours, falling back to the defaults, then the
     * CMFullScreenError button background resource. Each typed array is recycled once its values
     * have been read.
     */
    private fun applyAttributes(attrs: AttributeSet?) {
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.CMScreen, 0, 0).apply {
            val backgroundColor = getInt(
                R.styleable.CMScreen_cmScreenBackgroundColor,
                defaultBackgroundColor,
            )
            // TypedArray has no setBackgroundColor or setTextColor, so inside apply these calls go
            // to this view.
            setBackgroundColor(backgroundColor)

            val textColor = getInt(R.styleable.CMScreen_cmScreenTextColor, defaultTextColor)
            setTextColor(textColor)
        }

        typedArray.recycle()

        val buttonTypedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CMFullScreenError,
            0,
            0,
        ).apply {
            val background = getResourceId(
                R.styleable.CMFullScreenError_cmFullScreenErrorButtonBackground,
                defaultButtonBackground,
            )
            binding.fullScreenErrorPrimaryButton.setBackground(background)
        }
        buttonTypedArray.recycle()
    }

    /**
     * The title and the subtitle always get the same colour here, while setCustomErrorDisplay
     * recolours only titleText.
     */
    private fun setTextColor(@ColorInt color: Int) {
        binding.subtitleText.setTextColor(color)
        binding.titleText.setTextColor(color)
    }

    /**
     * With no setText yet, the button text becomes null and shouldOpenChat then returns false.
     */
    fun setChatText() {
        binding.fullScreenErrorPrimaryButton.text = textBuilder?.chatWithUS
    }

    /**
     * True while the primary button offers the chat, that is after setChatText with texts set.
     */
    fun shouldOpenChat(): Boolean =
        textBuilder != null && binding.fullScreenErrorPrimaryButton.text?.toString() == textBuilder?.chatWithUS

    /**
     * A null error hides the whole view and clears both texts and the primary button text. This
     * method leaves the primary button's visibility, its bottom margin and isInitial untouched.
     */
    fun setCustomErrorDisplay(error: CustomErrorDisplay?) {
        this.visibility = if (error != null) View.VISIBLE else View.GONE
        binding.subtitleText.text = error?.title
        binding.titleText.text = error?.message

        error?.let {
            val color = ContextCompat.getColor(context, it.bodyTextColor)
            binding.titleText.setTextColor(color)
        }

        binding.fullScreenErrorPrimaryButton.text = error?.primaryButton
        // When a secondary text is present, only the text is set and the button's current
        // visibility is kept; otherwise the button is hidden.
        error?.secondaryButton?.let { binding.fullScreenErrorSecondaryButton.text = it }
            ?: run { binding.fullScreenErrorSecondaryButton.visibility = View.GONE }
        binding.fullScreenErrorClose.visibility = if (onCloseButtonClicked != null) View.VISIBLE else View.GONE
        binding.fullScreenErrorBack.visibility = if (onBackButtonClicked != null) View.VISIBLE else View.GONE
    }

    /**
     * A null error hides the view and then returns at the else branch, leaving the other views as
     * they were. A DialogType not listed in the when sets the view visible and returns with the
     * old contents still shown.
     */
    fun setError(error: DialogType?) {
        this.visibility = if (error != null) View.VISIBLE else View.GONE
        // The pair's first value goes to subtitleText and the second to titleText.
        val title =
            when (error) {
                DialogType.ProgressDialogType ->
                    textBuilder?.noInternetTitle to textBuilder?.noInternetDescription
                DialogType.DismissedDialogType ->
                    textBuilder?.generalTitle to textBuilder?.generalDescription
                DialogType.FailedDialogType ->
                    textBuilder?.timeOutTitle to textBuilder?.timeOutDescription
                is DialogType.CustomDialogType -> error.title to error.description
                else -> return
            }

        binding.fullScreenErrorClose.visibility = if (onCloseButtonClicked != null) View.VISIBLE else View.GONE
        binding.fullScreenErrorBack.visibility = if (onBackButtonClicked != null) View.VISIBLE else View.GONE
        binding.subtitleText.text = title.first
        binding.titleText.text = title.second
        // The primary button shows when error.isTerminal() is true, or when a custom type carries
        // button text.
        val isPrimaryButtonVisible = error.isTerminal() || ((error as? DialogType.CustomDialogType)?.button != null)
        binding.fullScreenErrorPrimaryButton.visibility = if (isPrimaryButtonVisible) View.VISIBLE else View.GONE

        if (error is DialogType.CustomDialogType) {
            binding.fullScreenErrorPrimaryButton.text = error.button
        } else {
            binding.fullScreenErrorPrimaryButton.text = textBuilder?.button
        }

        if (error is DialogType.CustomDialogType) {
            binding.fullScreenErrorSecondaryButton.visibility =
                if (error.secondaryButton != null) View.VISIBLE else View.GONE
            binding.fullScreenErrorSecondaryButton.text = error.secondaryButton
        } else {
            // For built-in types, the secondary button opens the wireless settings screen.
            binding.fullScreenErrorSecondaryButton.text = textBuilder?.connectToWifi
            // Assigning the handler also makes the secondary button visible.
            onSecondaryButtonClicked = {
                ContextCompat.startActivity(
                    context,
                    Intent(Settings.ACTION_WIRELESS_SETTINGS),
                    null,
                )
            }
            // This overrides the visibility the handler setter just applied, so the wifi button
            // shows only for FailedDialogType.
            binding.fullScreenErrorSecondaryButton.visibility =
                if (error is DialogType.FailedDialogType) View.VISIBLE else View.GONE
        }

        // Reached only for the four handled kinds of error.
        isInitial = false
        // Using the example above (40 hidden, 16 shown), a FailedDialogType gives the primary
        // button a bottom margin of 16 and a DismissedDialogType gives 40. Before the insets
        // listener has run, both values are 0.
        if (binding.fullScreenErrorSecondaryButton.visibility == View.VISIBLE) {
            binding.fullScreenErrorPrimaryButton.setMargins(bottom = secondaryButtonVisibleMargin)
        } else {
            binding.fullScreenErrorPrimaryButton.setMargins(bottom = secondaryButtonInvisibleMargin)
        }
    }

    fun setText(text: CMFullScreenErrorContent) {
        this.textBuilder = text
    }

    /**
     * The defaults are the literal strings that appear on screen unless other values are passed.
     */
    data class CMFullScreenErrorContent(
        val generalTitle: String = "error.general",
        val generalDescription: String = "error.general.description",
        val noInternetTitle: String = "error.no_internet.title",
        val noInternetDescription: String = "error.no_internet.description",
        val timeOutTitle: String = "error.time_out.title",
        val timeOutDescription: String = "error.time_out.description",
        val button: String = "error.retry",
        val connectToWifi: String = "error.wifi",
        val chatWithUS: String = "error.chat_with_us",
    )
}
