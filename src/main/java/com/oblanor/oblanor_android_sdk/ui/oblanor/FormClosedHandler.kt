/*
 * Reacts to the dialog's close callback by starting handleFormClosed on the shared Oblanor scope,
 * which publishes the closed state and posts metrics, and then clears the open and requested
 * flags.
 */
package com.oblanor.oblanor_android_sdk.ui.oblanor

import com.oblanor.oblanor_android_sdk.data.models.metrics.MetricsModel
import com.oblanor.oblanor_android_sdk.data.models.post.FeedbackPostModel
import com.oblanor.oblanor_android_sdk.domain.usecases.postmetrics.PostMetrics

import kotlinx.coroutines.launch

// Handles form closed events
internal class FormClosedHandler(
    private val oblanor: Oblanor,
    private val postMetrics: PostMetrics
) : (
    com.oblanor.oblanor_android_sdk.ui.dialog.fragments.MainFormDialogFragment,
    FeedbackPostModel?,
    MetricsModel?,
    Exception?
) -> Unit {
    override fun invoke(
        fragment: com.oblanor.oblanor_android_sdk.ui.dialog.fragments.MainFormDialogFragment,
        feedbackPost: FeedbackPostModel?,
        metricsData: MetricsModel?,
        exception: Exception?
    ) {
        // launch does not wait, so the flags are cleared before that work finishes; the fragment,
        // feedbackPost and exception arguments are never read.
        Oblanor.coroutineScope.launch {
            handleFormClosed(metricsData, postMetrics)
        }
        oblanor.isFormOpen = false
        oblanor.isFormRequested = false
    }
}
