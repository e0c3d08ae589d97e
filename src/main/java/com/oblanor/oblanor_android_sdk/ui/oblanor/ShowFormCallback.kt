package com.oblanor.oblanor_android_sdk.ui.oblanor

import com.oblanor.oblanor_android_sdk.data.models.metrics.MetricsModel
import com.oblanor.oblanor_android_sdk.data.models.post.FeedbackPostModel
import com.oblanor.oblanor_android_sdk.domain.usecases.postmetrics.PostMetrics
import com.oblanor.oblanor_android_sdk.ui.dialog.fragments.MainFormDialogFragment
import kotlinx.coroutines.launch

/**
 * Callback object used for hiding form
 * @param oblanor whose form flags are reset
 * @param postMetrics used to send the form's metrics data
 */
internal class ShowFormCallback(
    private val oblanor: Oblanor,
    private val postMetrics: PostMetrics
) : (
    MainFormDialogFragment,
    FeedbackPostModel?,
    MetricsModel?,
    Exception?
) -> Unit {
    override fun invoke(
        fragment: MainFormDialogFragment,
        model: FeedbackPostModel?,
        metricsModel: MetricsModel?,
        e: Exception?
    ) {
        // finishForm runs asynchronously, so the flags below are usually reset before the state
        // becomes FormClosed.
        Oblanor.coroutineScope.launch {
            finishForm(metricsModel, postMetrics)
        }
        // Clearing isFormOpen lets the next polling round fetch rules again.
        oblanor.isFormOpen = false
        oblanor.isFormRequested = false
    }
}
