/*
 * Scans each message list for the first AccessibilityLayoutText and shows it as the layout's
 * button text; other messages are ignored.
 */
package com.ralretia.app.presentation.ui.reservation.details_overview

import app.accessibility3.AccessibilityLayoutText
import com.ralretia.app.presentation.ui.checkin_flow.view.ProgressBackButtonFrameLayout

class SnackbarMessageHandler(private val layout: ProgressBackButtonFrameLayout) : ((List<Any>)->Unit) {
    override fun invoke(messages: List<Any>) {
            // An empty list, or one with no match, leaves the current button text unchanged.
            messages.find { it is AccessibilityLayoutText } ?.let {
                layout.setButtonText(it as AccessibilityLayoutText)
            }
    }

}
