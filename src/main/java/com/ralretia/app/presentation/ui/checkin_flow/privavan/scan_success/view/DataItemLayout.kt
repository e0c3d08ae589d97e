/*
 * Defines a compound view that inflates a two-text binding into itself and exposes its two text
 * views as header and value, stacked vertically.
 */
package com.ralretia.app.presentation.ui.checkin_flow.privavan.scan_success.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import app.ui.binding.TwoTextBinding2

class DataItemLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
):
    LinearLayout(context, attrs, defStyleAttr) {
    private val binding = TwoTextBinding2.inflate(LayoutInflater.from(context), this)

    var header: AppCompatTextView = binding.firstText
    var value: AppCompatTextView = binding.secondText

    init {
        // Set in init, which runs after the superclass constructor has applied the attributes, so
        // the layout is always vertical.
        orientation = VERTICAL
    }
}
