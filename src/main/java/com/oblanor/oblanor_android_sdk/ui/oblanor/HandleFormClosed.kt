/*
 * Publishes the closed form state, stops the shared collecting job if one exists, and hands
 * non-null metrics to postMetrics. Null metrics post nothing.
 */
package com.oblanor.oblanor_android_sdk.ui.oblanor

import com.oblanor.oblanor_android_sdk.data.models.metrics.MetricsModel
import com.oblanor.oblanor_android_sdk.domain.usecases.postmetrics.PostMetrics
import com.oblanor.oblanor_android_sdk.ui.stateprovider.FormMetaDataBridge
import com.oblanor.oblanor_android_sdk.ui.states.FormState

internal suspend fun handleFormClosed(
    metricsData: MetricsModel?,
    postMetrics: PostMetrics
) {
    FormMetaDataBridge.setFormState(FormState.FormClosed)
    Oblanor.collectingJob?.cancel()
    metricsData?.let { postMetrics(it) }
}
