/*
 * Routes the dialog's result callback. It clears the oblanor open and requested flags, then starts
 * exactly one follow-up on the shared Oblanor scope: handleFormError when an exception arrives,
 * and handleFormCanceled otherwise.
 */
package com.oblanor.oblanor_android_sdk.ui.oblanor

import com.oblanor.oblanor_android_sdk.data.models.metrics.MetricsModel
import com.oblanor.oblanor_android_sdk.data.models.post.FeedbackPostModel
import com.oblanor.oblanor_android_sdk.domain.usecases.postmetrics.PostMetrics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Handles form result events
internal class FormResultHandler(
    private val oblanor: Oblanor,
    private val scope: CoroutineScope,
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
        oblanor.isFormOpen = false
        oblanor.isFormRequested = false
        // let yields the launched Job, which is never null, so the elvis below fires only when
        // exception is null. For example, a null exception leads to handleFormCanceled alone.
        val errorReturned = exception?.let {
            Oblanor.coroutineScope.launch { handleFormError(it, metricsData, postMetrics) }
        }
        errorReturned ?: Oblanor.coroutineScope.launch { handleFormCanceled(metricsData, postMetrics) }
    }
}
