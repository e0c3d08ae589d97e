/*
 * Compound view that inflates the language button layout into itself and lets callers tint both of
 * its icons at once.
 */
package com.oblanor.oblanor_android_sdk.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.oblanor.oblanor_android_sdk.databinding.LanguageButtonBinding

internal class LanguageButton(context: Context, attributeSet: AttributeSet) :
    ConstraintLayout(context, attributeSet) {
    /**
     * Passing true attaches the inflated views directly to this layout.
     */
    private val binding = LanguageButtonBinding.inflate(LayoutInflater.from(context), this, true)

    fun setIconsTintColor(color: Int) {
        binding.ivLanguage.setColorFilter(color)
        binding.ivChevronDown.setColorFilter(color)
        // Requests a redraw so the new tint appears at once.
        invalidate()
    }
}
