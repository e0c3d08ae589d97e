/*
 * Sends feedback data, email notifications, metrics and encoded screenshots, and converts each
 * HTTP outcome into a ResponseSource. Two Retrofit clients are used: the metrics client handles
 * metrics only, and the other client handles the remaining three calls. Only the screenshot upload
 * returns a response body; the other calls report just success or failure. A thrown Exception is
 * returned inside ResponseSource.Error as the same object rather than rethrown. The methods are
 * independent of one another and share nothing but the two clients.
 */
package com.oblanor.oblanor_android_sdk.data.network.services

import com.google.gson.JsonObject
import com.oblanor.oblanor_android_sdk.core.ex.logging
import com.oblanor.oblanor_android_sdk.data.models.metrics.MetricsModel
import com.oblanor.oblanor_android_sdk.data.models.post.FeedbackPostModel
import com.oblanor.oblanor_android_sdk.data.network.ResponseSource
import com.oblanor.oblanor_android_sdk.data.network.api.OblanorMetricsAPI
import com.oblanor.oblanor_android_sdk.data.network.api.OblanorPostFeedbackAPI
import app.survey.NetworkComponents

private const val TAG = "PostDataService.kt"

class PostDataService {

    /**
     * Used by postData, postEmailNotificationData and postScreenShotBase64.
     */
    private val deploymentRetrofit =
        NetworkComponents.getRetrofit2().create(OblanorPostFeedbackAPI::class.java)

    private val metricsRetrofit = NetworkComponents.getRetrofit2().create(OblanorMetricsAPI::class.java)

    /**
     * The response body is ignored. A 2xx status gives Success(true), and any failure becomes
     * Error, never Success(false).
     */
    suspend fun postData(data: FeedbackPostModel): ResponseSource<Boolean> {
        return try {
            val response = deploymentRetrofit.postFeedbackData("https://survey.feedbackvendor.example/api/1/data", data)
            if (response.isSuccessful()) {
                ResponseSource.Success(true)
            } else {
                ResponseSource.Error(Exception("POST feedback data not successful."))
            }
        } catch (e: Exception) {
            ResponseSource.Error(e)
        }
    }

    suspend fun postEmailNotificationData(domain: String, json: JsonObject): ResponseSource<Boolean> {
        return try {
            // No URL is built here; domain and json are passed to the API method unchanged.
            val response = deploymentRetrofit.postEmailNotification(domain, json)
            if (response.isSuccessful()) {
                ResponseSource.Success(true)
            } else {
                ResponseSource.Error(Exception("POST email notification data not successful."))
            }
        } catch (e: Exception) {
            ResponseSource.Error(e)
        }
    }

    /**
     * Only failures from thrown exceptions are logged; a non-2xx status returns Error without a
     * log line.
     */
    suspend fun postMetricsData(metricsModel: MetricsModel): ResponseSource<Unit> {
        return try {
            val response = metricsRetrofit.postMetrics("https://metrics.feedbackvendor.example/datapoints", metricsModel)
            if (response.isSuccessful()) {
                ResponseSource.Success(Unit)
            } else {
                ResponseSource.Error(Exception("POST metrics not successful."))
            }
        } catch (e: Exception) {
            logging(TAG,"Error while posting metrics. Info: ${e.message}")
            ResponseSource.Error(e)
        }
    }

    /**
     * A 2xx status with a null body still counts as Error, so Success always carries a non-null
     * JsonObject.
     */
    suspend fun postScreenShotBase64(pictureEncoded: JsonObject): ResponseSource<JsonObject> {
        return try {
            val response = deploymentRetrofit.postScreenShotBase64("https://mjolnir.feedbackvendor.example/screen/mobile", pictureEncoded)
            if (response.isSuccessful()) {
                val result = response.body()
                if (result != null) {
                    ResponseSource.Success(result)
                } else {
                    ResponseSource.Error(Exception("PostScreenShot body is empty or null."))
                }
            } else {
                ResponseSource.Error(Exception("POST encoded picture not successful."))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // The original exception object is returned as is, keeping its type and stack trace.
            ResponseSource.Error(e)
        }
    }
}
