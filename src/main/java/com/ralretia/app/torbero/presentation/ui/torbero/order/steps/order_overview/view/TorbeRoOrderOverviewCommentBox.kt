/*
 * A text input capped at 25 characters whose label shows a live "typed/25" counter. A text-change
 * listener set up in init keeps the counter current, and an initial call sets it before any typing
 * happens.
 */
package com.ralretia.app.torbero.presentation.ui.torbero.order.steps.order_overview.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.InputFieldBinding
import extensions.onTextChanged

class TorbeRoOrderOverviewCommentBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: InputFieldBinding =
        InputFieldBinding.inflate(LayoutInflater.from(context), this)

    val viewBinding get() = binding

    /**
     * Gives an empty string when the field has no text, so callers never receive null.
     */
    val text: String
        get() = binding.inputField.text?.toString().orEmpty()

    init {

        binding.inputField.apply {
            // The length filter rejects input beyond 25 characters, so the counter never goes past
            // 25/25. The same limit is written again in updateCounter, so the two values must
            // change together.
            filters = arrayOf(InputFilter.LengthFilter(25))

            onTextChanged {
                updateCounter(it)
            }
        }

        // The listener only fires on edits, so this call is what shows 0/25 when the view first
        // appears.
        updateCounter("")
    }

    @SuppressLint("SetTextI18n")
    private fun updateCounter(text: CharSequence?) {
        val safeText = text?.toString().orEmpty()
        binding.labelText.text = "${safeText.length}/25"
    }

    companion object
}
