/*
 * Used as a four-argument callback for the web form. It ignores every argument, cancels
 * Oblanor.collectingJob and sets the instance's isFormOpen and isFormRequested to false. This is
 * the same reset as the no-error path in WebViewBitmapCallback.
 */
package com.oblanor.oblanor_android_sdk.ui.oblanor

import com.oblanor.oblanor_android_sdk.data.models.metrics.MetricsModel
import com.oblanor.oblanor_android_sdk.data.models.post.FeedbackPostModel
import com.oblanor.oblanor_android_sdk.ui.dialog.fragments.WebViewFragment

internal class WebViewCancelHandler(private val oblanor: Oblanor) : (
    WebViewFragment, FeedbackPostModel?, MetricsModel?, Exception?
) -> Unit {
    override fun invoke(
        form: WebViewFragment,
        feedbackPostModel: FeedbackPostModel?,
        metricsModel: MetricsModel?,
        error: Exception?
    ) {
        Oblanor.collectingJob?.cancel()
        oblanor.isFormOpen = false
        oblanor.isFormRequested = false
    }
}
