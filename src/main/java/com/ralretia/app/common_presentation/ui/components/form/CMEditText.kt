package com.ralretia.app.common_presentation.ui.components.form

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import app.resources2.Colors

/**
 * An edit text that rejects symbol input
 */
class CMEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    //callback invoked by the watcher, cleared while the text is set programmatically.
    private var userCallback: ((CharSequence) -> Unit)? = null

    /**
     * The watcher only picks this up on the next setText call, which copies it into userCallback.
     */
    var onUserTextChanged: ((CharSequence) -> Unit)? = null

    private val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Fires for every edit, deletions included.
            userCallback?.invoke(s)
        }

        override fun afterTextChanged(s: Editable) {}
    }

    init {
        // Appends to the existing filters, so filters set in XML, such as maxLength, are kept.
        filters += InputCharFilter()
        setTextColor(context.getColor(Colors.primary))
        addTextChangedListener(watcher)
    }

    /**
     * Dims the input field when it's disabled
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        alpha = if (enabled) {
            1f
        } else {
            .5f
        }
    }

    /**
     * We need to nullify the custom onUserTextChanged callback while programmatically
     * modifying the text
     */
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        // Programmatic text changes therefore never reach onUserTextChanged.
        userCallback = null
        super.setText(text, type)
        userCallback = onUserTextChanged
    }

    /**
     * Needed to avoid the user to take a random input from a keyboard that might contain symbols
     */
    private class InputCharFilter : InputFilter {
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            for (x in start until end) {
                // Returning "" rejects the whole inserted chunk if any char is a surrogate or an
                // OTHER_SYMBOL. For example, pasting "ab" followed by an emoji inserts nothing.
                // Returning null accepts the input unchanged.
                when (Character.getType(source[x])) {
                    //these are the char category
                    Character.SURROGATE.toInt(),
                    Character.OTHER_SYMBOL.toInt(),
                    -> return ""
                }
            }

            return null
        }
    }
}
