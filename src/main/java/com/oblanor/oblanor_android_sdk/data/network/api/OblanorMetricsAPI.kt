package com.oblanor.oblanor_android_sdk.data.network.api

import com.oblanor.oblanor_android_sdk.data.models.metrics.MetricsModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Interface for the Oblanor Metrics API.
 *
 * This API is used to send metrics to the Oblanor API.
 */
internal interface OblanorMetricsAPI {

    /**
     * Sends metrics to the Oblanor API.
     *
     * @param url the full url of the metrics endpoint.
     * @param metricsModel the metrics to be sent.
     * @return [Response] containing the response of the API.
     */
    @POST
    suspend fun postMetrics(
        @Url url: String,
        @Body metricsModel: MetricsModel,
    ): Response<Unit>
}
