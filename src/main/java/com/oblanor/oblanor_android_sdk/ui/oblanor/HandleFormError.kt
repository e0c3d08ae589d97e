/*
 * Publishes an error state that carries the exception message, cancels any collecting job, and
 * posts the metrics if they are given.
 */
package com.oblanor.oblanor_android_sdk.ui.oblanor

import com.oblanor.oblanor_android_sdk.data.models.metrics.MetricsModel
import com.oblanor.oblanor_android_sdk.domain.usecases.postmetrics.PostMetrics
import com.oblanor.oblanor_android_sdk.ui.stateprovider.FormMetaDataBridge
import com.oblanor.oblanor_android_sdk.ui.states.FormState

internal suspend fun handleFormError(
    exception: Exception,
    metricsData: MetricsModel?,
    postMetrics: PostMetrics
) {
    // A null message becomes the text "null" through toString.
    FormMetaDataBridge.setFormState(FormState.Error(exception.message.toString(), true))
    Oblanor.collectingJob?.cancel()
    metricsData?.let { postMetrics(it) }
}
