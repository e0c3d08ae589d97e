package com.oblanor.oblanor_android_sdk.data.network.api

import com.google.gson.JsonObject
import com.oblanor.oblanor_android_sdk.data.models.post.FeedbackPostModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * API interface for posting feedback data to Oblanor API.
 *
 * This interface defines the following API endpoints:
 *
 * 1. **Post Feedback Data**: Endpoint to post feedback data.
 * 2. **Post Email Notification**: Endpoint to post email notification data.
 * 3. **Post Screenshot Base64**: Endpoint to post screenshot data in base64.
 */
internal interface OblanorPostFeedbackAPI {

    /**
     * API endpoint to post feedback data.
     *
     * @param url the full url of the feedback endpoint.
     * @param data the feedback data to be sent.
     * @return [Response] containing the response of the API.
     */
    @POST
    suspend fun postFeedbackData(
        @Url url: String,
        @Body data: FeedbackPostModel,
    ): Response<Unit>

    /**
     * API endpoint to post screenshot data in base64.
     *
     * @param url the full url of the screenshot endpoint.
     * @param pictureEncoded the screenshot data in base64.
     * @return [Response] containing the response of the API.
     */
    @POST
    suspend fun postScreenShotBase64(
        @Url url: String,
        @Body pictureEncoded: JsonObject,
    ): Response<JsonObject>

    /**
     * Endpoint to post email notification data.
     *
     * @param url the full url of the email notification endpoint.
     * @param json the email notification data to be sent.
     * @return [Response] containing the response of the API.
     */
    @POST
    suspend fun postEmailNotification(
        @Url url: String,
        @Body json: JsonObject,
    ): Response<Unit>
}
