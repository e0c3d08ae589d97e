package com.oblanor.oblanor_android_sdk.domain.usecases.postfeedback

import app.survey.DeviceInfo
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.oblanor.oblanor_android_sdk.data.models.post.DataModel
import com.oblanor.oblanor_android_sdk.data.network.ResponseSource
import com.oblanor.oblanor_android_sdk.data.network.services.PostDataService

internal const val SURVEY_KEY = "surveyKey"
internal const val EMAIL = "email"
internal const val FEEDBACK = "feedback"

/**
 * PostEmailNotification use case responsible for sending email notification data
 * using the [PostDataService].
 */
class PostEmailNotification {


    /**
     * Posts email notification data.
     *
     * @param domain The domain the notification is posted to.
     * @param surveyKey The key of the survey.
     * @param email The email address for the notification.
     * @param feedback The feedback entries to include, if any.
     *
     * @return A [ResponseSource] indicating success or failure.
     */
    suspend operator fun invoke(
        domain: String,
        surveyKey: String,
        email: String,
        feedback: List<DataModel>?
    ): ResponseSource<Boolean> {
        val dataBody = JsonObject()

        // When feedback is null the "feedback" key is left out of the body rather than sent as
        // JSON null. The surveyKey and email fields are sent either way.
        if (feedback == null) {
            dataBody.apply {
                addProperty(SURVEY_KEY, surveyKey)
                addProperty(EMAIL, email)
            }
        } else {
            dataBody.apply {
                addProperty(SURVEY_KEY, surveyKey)
                addProperty(EMAIL, email)
                add(FEEDBACK, provideDataListAsJson(feedback))
            }
        }
        // domain is placed into the URL as given, so it must be a bare host with no scheme or
        // trailing slash.
        val url = "https://$domain/survey/public/notify-user"
        val postService = PostDataService()
        // Both branches rewrap the service result with the same exception or data.
        return when (val response = postService.postEmailNotificationData(url, dataBody)) {
            is ResponseSource.Error -> {
                ResponseSource.Error(response.exception)
            }

            is ResponseSource.Success -> {
                ResponseSource.Success(response.data)
            }
        }
    }


    private fun provideDataListAsJson(
        feedback: List<DataModel>
    ): JsonElement {
        val gson = DeviceInfo.gson
        // Parsing the serialized text gives a JsonArray that nests in the body as an array, not as
        // an escaped string. An empty list becomes [].
        return JsonParser.parseString(gson.toJson(feedback)).asJsonArray
    }
}
