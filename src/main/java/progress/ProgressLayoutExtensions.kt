/*
 * Shows, hides or resets the step progress bar of a progress layout, using the enclosing progress
 * layout's bar before this one's own; when no bar is found, both calls do nothing.
 */
package progress

import android.view.View
import com.ralretia.app.common_presentation.ui.components.progress.CMProgressStatusBar
import com.ralretia.app.presentation.ui.checkin_flow.view.ProgressBackButtonFrameLayout
import resources.R

/** The step screen's progress bar: the enclosing progress layout's, else this layout's own. */
private fun ProgressBackButtonFrameLayout.progressBar(): CMProgressStatusBar? =
    (ProgressLayoutHelper.findProgressParent(this) ?: this).findViewById(R.id.balance_checkin_progress_view)

fun ProgressBackButtonFrameLayout.setProgressVisible(visible: Boolean) {
    progressBar()?.visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Sets the bar back to step 0 and leaves its visibility as it was.
 */
fun ProgressBackButtonFrameLayout.resetProgress() {
    progressBar()?.progressStep = 0
}
