/*
 * Adds the top system window inset to the text view's initial top padding, so repeated inset
 * dispatches don't stack; for example, 8 plus 24 gives 32.
 */
package com.ralretia.app.presentation.ui.checkin_flow.createkey.keycarderror

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import app.ui.extensions.IntRect

internal object TopPaddingInsetsListener : (AppCompatTextView, WindowInsetsCompat, IntRect, IntRect) -> Unit {
    override fun invoke(view: AppCompatTextView, insets: WindowInsetsCompat, initialPadding: IntRect, @Suppress("UNUSED_PARAMETER") initialMargin: IntRect) {
        view.updatePadding(top = initialPadding.top +  insets.systemWindowInsetTop)
    }
}
