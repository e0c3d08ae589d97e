/*
 * Supplies a singleton callable with the four-argument closed-form listener shape, which ignores
 * the fragment, post model, metrics and exception it receives.
 */
package com.oblanor.oblanor_android_sdk.ui.dialog.fragments

import com.oblanor.oblanor_android_sdk.data.models.metrics.MetricsModel
import com.oblanor.oblanor_android_sdk.data.models.post.FeedbackPostModel

// Default closed-form listener that does nothing
internal object EmptyAction : (MainFormDialogFragment, FeedbackPostModel?, MetricsModel?, Exception?) -> Unit {
    override fun invoke(
        fragment: MainFormDialogFragment,
        feedbackPostModel: FeedbackPostModel?,
        metricsModel: MetricsModel?,
        exception: Exception?
    ) {
    }
}
