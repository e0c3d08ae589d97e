package com.oblanor.oblanor_android_sdk.ui.dialog.viewmodel

import com.oblanor.oblanor_android_sdk.core.ex.logging
import com.oblanor.oblanor_android_sdk.data.models.post.FeedbackPostModel
import com.oblanor.oblanor_android_sdk.data.network.ResponseSource
import com.oblanor.oblanor_android_sdk.domain.usecases.postfeedback.PostFeedbackData
import kotlinx.coroutines.CoroutineScope

/**
 * [postPageData] posts the feedback data of a page if the feedback post model exists.
 * @param scope: Coroutine scope the job runs in
 * @param currentPage: Page that will be posted to the server
 * @return source of response, [ResponseSource]
 */
internal suspend fun MainFormDialogViewModel.postPageData(
    scope: CoroutineScope, currentPage: Int
): ResponseSource<*> {
    logging("MainFormDialogViewModel.kt", "Adding posting data job from page $currentPage...")
    // Read once into a local, so the null check and the post use the same value.
    val postData = feedbackPostModel
    return if (postData != null) {
        postFeedbackData.invoke(postData, currentPage)
    } else {
        logging("MainFormDialogViewModel.kt", "FeedbackPost model is null. Error when posting page $currentPage...")
        // A null model is returned as an Error rather than thrown, so callers handle it the same
        // way as any other failed response.
        ResponseSource.Error<Boolean>(Exception("FeedbackPostModel is null."))
    }
}
