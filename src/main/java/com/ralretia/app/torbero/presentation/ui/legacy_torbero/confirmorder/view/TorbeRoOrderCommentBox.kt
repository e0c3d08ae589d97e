/*
 * Wraps an inflated text-input layout as a comment field, capping input at 200 characters and
 * keeping the title text showing the current length against that cap.
 */
package com.ralretia.app.torbero.presentation.ui.legacy_torbero.confirmorder.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.TextInputBinding
import extensions.onTextChanged

/**
 * A view for entering an order comment, limited to 200 characters, with a live character counter.
 */
class TorbeRoOrderCommentBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: TextInputBinding =
        TextInputBinding.inflate(LayoutInflater.from(context), this)

    init {
        // The 200 here and the 200 in the counter text must change together, or the counter shows
        // the wrong maximum.
        binding.editText.filters = arrayOf(InputFilter.LengthFilter(200))
        binding.editText.onTextChanged { text ->
            updateCounter(text)
        }
        // Shows 0/200 before anything is typed.
        updateCounter("")
    }

    @SuppressLint("SetTextI18n")
    private fun updateCounter(text: CharSequence?) {
        binding.titleText.text = "${text?.length ?: 0}/200"
    }

    fun getText(): String{
        // Gives an empty string rather than null when the field holds no text.
        return binding.editText.text?.toString().orEmpty()
    }

    fun getViewBinding(): TextInputBinding = binding

    companion object
}
