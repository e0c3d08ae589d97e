package com.oblanor.oblanor_android_sdk.ui.oblanor

import com.oblanor.oblanor_android_sdk.data.models.metrics.MetricsModel
import com.oblanor.oblanor_android_sdk.domain.usecases.postmetrics.PostMetrics
import com.oblanor.oblanor_android_sdk.ui.stateprovider.FormMetaDataBridge
import com.oblanor.oblanor_android_sdk.ui.states.FormState

/**
 * Sets the shared form state to [FormState.FormClosed],
 * sends the metrics data if not null and cancels [Oblanor.collectingJob].
 */
internal suspend fun finishForm(metricsData: MetricsModel?, postMetrics: PostMetrics) {
    // The state is set before the metrics post, so collectors see FormClosed even while posting
    // suspends.
    FormMetaDataBridge.setFormState(FormState.FormClosed)
    // Null metrics skip the post; the job is still cancelled.
    metricsData?.let {
        postMetrics(it)
    }
    Oblanor.collectingJob?.cancel()
}
