/*
 * Back-button frame layout that, whenever its button text is set, also passes the text to an
 * enclosing progress layout if one is found. It then rewrites the progress bar's accessibility
 * description from that text's step label.
 */
package com.ralretia.app.presentation.ui.checkin_flow.view

import app.accessibility3.AccessibilityLayoutText
import android.content.Context
import android.util.AttributeSet
import com.ralretia.app.common_presentation.ui.components.layout.CMBackButtonFrameLayout
import com.ralretia.app.common_presentation.ui.components.progress.CMProgressStatusBar
import progress.ProgressLayoutHelper
import resources.R

class ProgressBackButtonFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : CMBackButtonFrameLayout(context, attrs, defStyleAttr) {

    override fun setButtonText(text: AccessibilityLayoutText) {
        super.setButtonText(text)

        // Prefer the progress bar of the enclosing progress layout, falling back to this layout's own.
        val parentLayout = ProgressLayoutHelper.findProgressParent(this)
        val progressBarView = if (parentLayout != null) {
            parentLayout.setButtonText(text)
            parentLayout.findViewById<CMProgressStatusBar>(R.id.balance_checkin_progress_view) ?: this.findViewById<CMProgressStatusBar>(R.id.balance_checkin_progress_view)
        } else {
            this.findViewById<CMProgressStatusBar>(R.id.balance_checkin_progress_view)
        }
        if (progressBarView != null) {
            // The placeholders are filled from the bar's current values: a label "Step [STEP] of
            // [STEPS]" on step 2 of 4 gives "Step 2 of 4". If no bar is found, no description is
            // set.
            progressBarView.contentDescription = text.progressBarLayoutStepLabel
                .replace("[STEP]", progressBarView.progressStep.toString())
                .replace("[STEPS]", progressBarView.stepAmount.toString())
        }
    }
}
