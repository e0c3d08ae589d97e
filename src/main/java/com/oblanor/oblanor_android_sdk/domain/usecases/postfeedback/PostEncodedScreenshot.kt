package com.oblanor.oblanor_android_sdk.domain.usecases.postfeedback

import android.graphics.Bitmap
import com.google.gson.JsonObject
import com.oblanor.oblanor_android_sdk.core.ex.convertToBase64
import com.oblanor.oblanor_android_sdk.data.network.ResponseSource
import com.oblanor.oblanor_android_sdk.data.network.services.PostDataService

/**
 * PostEncodedScreenshot use case responsible for posting base64 screenshot data using the [PostDataService].
 * Allows for injection of a custom [PostDataService].
 */
class PostEncodedScreenshot(
    private val postDataService: PostDataService = PostDataService()
) {

    /**
     * Converts and posts the screenshot as a base64 string.
     *
     * @param screenshot The screenshot bitmap to be posted.
     * @return A ResponseSource indicating success with the screenshot token or error with an exception.
     */
    suspend operator fun invoke(screenshot: Bitmap): ResponseSource<String> {
        // This conversion runs outside the try below, so any exception it throws reaches the
        // caller.
        val base64 = screenshot.convertToBase64()
        val dataBody = JsonObject()
        dataBody.apply {
            addProperty("base64", base64)
        }
        // The try covers the cast and token lookup. A response that is not a JsonObject, or has no
        // "token" field, becomes an Error instead of throwing.
        return try {
            when (val response = postDataService.postScreenShotBase64(dataBody)) {
                is ResponseSource.Error -> {
                    ResponseSource.Error(response.exception)
                }

                is ResponseSource.Success -> {
                    ResponseSource.Success((response.data as JsonObject).get("token").asString)
                }
            }
        } catch (e: Exception) {
            return ResponseSource.Error(e)
        }
    }

}
