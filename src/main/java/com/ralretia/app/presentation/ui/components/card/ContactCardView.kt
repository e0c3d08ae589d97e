/*
 * A vertical card that renders a BookerCardModel: a title, a body, an optional extra line and an
 * optional arrow button. setCard is the single entry point. It fills the texts, then calls
 * bindButton, which also sets the padding, then applies any body style. Padding is set only
 * through bindButton, so before the first setCard call this class has set no padding.
 */
package com.ralretia.app.presentation.ui.components.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.ui.binding.ArrowTextBinding
import cards.BookerCardModel
import app.resources2.Dimens
import app.resources2.Drawables
import stylebuilders.setTextSize
import app.ui.style.TextViewStyler
import app.ui.binding.BindableProperty as StyleBuilder
import app.ui.extensions.setAccessibilityLabel
import app.ui.extensions.spToPx

class ContactCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = ArrowTextBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        background = ContextCompat.getDrawable(context, Drawables.cardBackground)
    }

    /**
     * The button is shown only when buttonText is non-null. The let block ends with run, which
     * returns Unit, so the elvis branch runs only for a null buttonText.
     */
    private fun bindButton(display: BookerCardModel, onButtonClicked: (() -> Unit)?) {
        display.buttonText?.let { buttonText ->
            binding.arrowButton.setAccessibilityLabel(display.buttonAccessibilityLabel)
            setPadding(true)
            binding.arrowButton.run {
                isVisible = true
                setText(buttonText)
                // The callback is read when the click happens; if it is null, clicking does
                // nothing.
                setOnClickListener { onButtonClicked?.invoke() }
            }
        } ?: run {
            setPadding(false)
            binding.arrowButton.isVisible = false
        }
    }

    /**
     * The style is applied only when bodyTextStyle is non-null, with the text size fixed at 10sp
     * converted to pixels. Nothing here undoes a style that an earlier setCard call applied.
     */
    private fun setBodyStyle(display: BookerCardModel) {
        display.bodyTextStyle?.let { textStyle ->
            val styler = TextViewStyler(binding.firstText)
            val styleBuilder = StyleBuilder<Any>()
            styleBuilder.add(textStyle)
            styleBuilder.setTextSize(spToPx(10f).toInt())
            styler.applyStyle(styleBuilder.build())
        }
    }

    /**
     * Bottom padding depends on the button. If the horizontal dimen is 16px and the vertical one
     * is 12px, a card with a button gets (16, 12, 16, 16) and one without gets (16, 12, 16, 12).
     */
    private fun setPadding(isButtonShown: Boolean) {
        val horizontalPadding = resources.getDimensionPixelOffset(Dimens.cardPaddingHorizontal)
        val defaultVertical = resources.getDimensionPixelOffset(Dimens.cardPaddingVertical)
        val bottomPadding = if (isButtonShown) horizontalPadding else defaultVertical
        setPadding(horizontalPadding, defaultVertical, horizontalPadding, bottomPadding)
    }

    fun setCard(display: BookerCardModel, onButtonClicked: (() -> Unit)? = null) {
        binding.thirdText.text = display.title
        binding.firstText.text = display.body
        // Visibility is set on every call, because the same views are reused when setCard runs
        // again with different data.
        display.bodyExtra?.let {
            binding.secondText.text = it
            binding.secondText.isVisible = true
        }
            ?: let { binding.secondText.isVisible = false }
        bindButton(display, onButtonClicked)
        setBodyStyle(display)
    }
}
