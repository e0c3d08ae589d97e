/*
 * Sets the same error state as handleFormError, built from the exception message and true, then
 * cancels any collecting job and posts non-null metrics.
 */
package com.oblanor.oblanor_android_sdk.ui.oblanor

import com.oblanor.oblanor_android_sdk.data.models.metrics.MetricsModel
import com.oblanor.oblanor_android_sdk.domain.usecases.postmetrics.PostMetrics
import com.oblanor.oblanor_android_sdk.ui.stateprovider.FormMetaDataBridge
import com.oblanor.oblanor_android_sdk.ui.states.FormState

internal suspend fun handleFormErrorDismissed(
    exception: Exception,
    metricsData: MetricsModel?,
    postMetrics: PostMetrics
) {
    // toString turns a missing message into "null".
    FormMetaDataBridge.setFormState(FormState.Error(exception.message.toString(), true))
    Oblanor.collectingJob?.cancel()
    metricsData?.let { postMetrics(it) }
}
