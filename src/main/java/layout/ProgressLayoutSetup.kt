package layout

import app.errors.ErrorCodes
import com.ralretia.app.common_presentation.ui.components.progress.CMProgressStatusBar
import com.ralretia.app.presentation.ui.checkin_flow.view.ProgressBackButtonFrameLayout
import extensions.setApplyInsetsListener
import extensions.setMargins

/**
 * Sets up a flow's progress layout: its progress bar keeps its default top margin below the
 * status bar, as the window's top inset is added to it.
 */
fun ProgressBackButtonFrameLayout.setUpProgressLayout() {
    val progressBar = findViewById<CMProgressStatusBar>(ErrorCodes.checkinProgressStatusBar) ?: return
    progressBar.setApplyInsetsListener { view, insets, _, defaultMargins ->
        view.setMargins(top = insets.systemWindowInsetTop + defaultMargins.top)
    }
}
