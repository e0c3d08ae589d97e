package com.oblanor.oblanor_android_sdk.ui.customviews

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.widget.addTextChangedListener
import com.oblanor.oblanor_android_sdk.databinding.SingleLineInputBinding

/**
 * A one-line text field with a floating hint and an error line, as the form's input blocks and
 * "other option" fields use it.
 */
class SingleLineInput @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : LinearLayout(context, attributeSet) {

    private val binding = SingleLineInputBinding.inflate(LayoutInflater.from(context), this, true)

    val inputText: String
        get() = binding.etInput.text?.toString().orEmpty()

    fun defineHint(hint: String?) {
        binding.tilInputText.hint = hint
    }

    fun defineError(error: String?) {
        binding.tilInputText.error = error
    }

    fun defineInputType(inputType: Int) {
        binding.etInput.inputType = inputType
    }

    fun setHintColor(color: Int) {
        binding.tilInputText.defaultHintTextColor = ColorStateList.valueOf(color)
    }

    fun setBoxStrokeColor(colorStateList: ColorStateList) {
        binding.tilInputText.setBoxStrokeColorStateList(colorStateList)
    }

    fun setText(text: String?) {
        binding.etInput.setText(text)
    }

    fun isFocusable(focusable: Boolean) {
        binding.etInput.isFocusable = focusable
    }

    fun checkFocus(): Boolean = binding.etInput.hasFocus()

    /** Each change hands the whole current text to the listener. */
    fun textChangedListener(listener: (String) -> Unit) {
        binding.etInput.addTextChangedListener(afterTextChanged = { listener(it?.toString().orEmpty()) })
    }

    /** A click on the field itself counts as a click on this view. */
    override fun setOnClickListener(listener: OnClickListener?) {
        super.setOnClickListener(listener)
        binding.etInput.setOnClickListener(listener)
    }
}
