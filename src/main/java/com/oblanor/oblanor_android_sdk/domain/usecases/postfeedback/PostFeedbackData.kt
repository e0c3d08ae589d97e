package com.oblanor.oblanor_android_sdk.domain.usecases.postfeedback

import com.oblanor.oblanor_android_sdk.core.ex.logging
import com.oblanor.oblanor_android_sdk.data.models.post.FeedbackPostModel
import com.oblanor.oblanor_android_sdk.data.network.ResponseSource
import com.oblanor.oblanor_android_sdk.data.network.services.PostDataService

/**
 * PostFeedbackData use case responsible for sending feedback data
 * using the [PostDataService].
 */
class PostFeedbackData {

    /**
     * Posts feedback data.
     *
     * @param data The [FeedbackPostModel] containing the feedback data.
     * @param page The page the data comes from, used for logging.
     *
     * @return A [ResponseSource] indicating success or failure.
     */
    suspend operator fun invoke(data: FeedbackPostModel,  page: Int): ResponseSource<Boolean> {
        // A new service is built on every call.
        val postService = PostDataService()

        return when (val response = postService.postData(data)) {
            is ResponseSource.Error -> {
                // also only logs; the returned Error is unchanged. page is used only in the log
                // text.
                ResponseSource.Error<Boolean>(response.exception).also {
                    logging(
                        this::class.simpleName.toString(),
                        "Error while posting data from page ${page}. ${response.exception.message}"
                    )
                }
            }

            is ResponseSource.Success -> {
                logging(
                    this::class.simpleName.toString(),
                    "Posted data from page ${page} successfully."
                )
                // The data in the service response is discarded, so success always returns true.
                ResponseSource.Success(true)
            }
        }

    }
}
