package com.oblanor.oblanor_android_sdk.domain.usecases.postmetrics

import app.survey.PostDataHolder
import com.oblanor.oblanor_android_sdk.data.models.metrics.MetricsModel
import com.oblanor.oblanor_android_sdk.data.network.ResponseSource

/**
 * PostMetrics use case responsible for sending metrics data
 * using the [PostDataService].
 */
class PostMetrics() {

    /**
     * Posts metrics data.
     *
     * @param metricsModel The [MetricsModel] containing the metrics data to be sent.
     *
     * @return A [ResponseSource] indicating success or failure.
     */
    suspend operator fun invoke(metricsModel: MetricsModel): ResponseSource<Unit> {
        // Uses the shared PostDataHolder service, so whatever instance is stored there receives
        // metrics.
        val postService = PostDataHolder.postDataService
        // Both branches return the service response unchanged.
        return when (val response = postService.postMetricsData(metricsModel)) {
            is ResponseSource.Error -> {
                response
            }

            is ResponseSource.Success -> {
                response
            }
        }
    }

}
