/*
 * Stores one feedback payload in the local database and then re-posts it in the background until a
 * post succeeds or the attempt budget runs out. Creating the class starts this work. An IO
 * coroutine first replaces any stored feedback with the new one and waits for that write to
 * finish. It then launches a loop that reads the latest stored feedback and posts it. Exceptions
 * thrown inside these coroutines are logged by the shared handler instead of being propagated to
 * the caller.
 */
package com.oblanor.oblanor_android_sdk.domain.usecases.retry

import com.oblanor.oblanor_android_sdk.core.ex.logging
import com.oblanor.oblanor_android_sdk.data.localdb.DeploymentDao
import com.oblanor.oblanor_android_sdk.data.localdb.model.toDomain
import com.oblanor.oblanor_android_sdk.data.models.post.FeedbackPostModel
import com.oblanor.oblanor_android_sdk.data.models.post.toEntity
import com.oblanor.oblanor_android_sdk.data.network.ResponseSource
import com.oblanor.oblanor_android_sdk.data.network.services.PostDataService
import app.survey.PostDataHolder
import app.survey.SdkComponents
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.time.DurationUnit
import kotlin.time.toDuration

private const val TAG = "PostingFeedbackRetry.kt"

internal class PostingFeedbackRetry(
    exception: Exception,
    feedbackPostModel: FeedbackPostModel
) {
    private val parentJobHandler = CoroutineExceptionHandler { _, exception ->
        logging(
            tag = TAG,
            text = "OblanorSDK: An error has occurred in the Coroutine Parent Handler responsible of the feedback posting retry logic. Exception: ${exception.message}"
        )
        exception.printStackTrace()
    }

    private var saveFeedbackJob: Job? = null

    private var retryJob: Job? = null

    private val io: CoroutineDispatcher = Dispatchers.IO

    /**
     * The counter starts at zero and the loop runs while attemptsCount <= attemptsLimit, so up to
     * eleven error responses are tolerated before the loop stops.
     */
    private val attemptsLimit = 10

    /**
     * The wait between attempts, measured in seconds.
     */
    private val intervalRetryTime = 15

    private var attemptsCount: Int = 0

    private val dao: DeploymentDao = SdkComponents.instance.deploymentDao()

    private val postDataService: PostDataService = PostDataHolder.postDataService

    init {
        CoroutineScope(parentJobHandler + io).launch {
            saveFeedbackJob = launch {
                // Clearing the table first leaves only this feedback stored, so getLatestFeedback
                // in the retry loop returns it.
                dao.deleteAllFeedbacks()
                dao.insertFeedback(feedbackPostModel.toEntity())
            }
            // Joining here makes the retry loop start only after the write completes, so its first
            // read sees the new row.
            saveFeedbackJob?.join()
            saveFeedbackJob?.cancel()
            saveFeedbackJob = null

            retryJob = launch {

                // Re-post the latest stored feedback until it succeeds or the attempt limit is reached
                while (currentCoroutineContext().isActive && attemptsCount <= attemptsLimit) {
                    val feedbackModel = dao.getLatestFeedback()?.toDomain()
                    if (feedbackModel != null) {
                        val response =
                            postDataService.postData(feedbackModel)
                        if (response is ResponseSource.Error) {
                            logging(
                                tag = TAG,
                                text = "OblanorSDK: Feedback posting failed. Retrying in $intervalRetryTime s... Attempt number: $attemptsCount..."
                            )
                            // For example, an error on count 10 raises the count to 11, and after
                            // the delay the loop condition fails and retrying ends.
                            attemptsCount++
                            delay(intervalRetryTime.toDuration(DurationUnit.SECONDS))
                        } else if (response is ResponseSource.Success) {
                            logging(
                                tag = TAG,
                                text = "OblanorSDK: Feedback was successfully posted successfully.\nAttempts count $attemptsCount."
                            )
                            // Cancelling the current context makes the isActive check false, so
                            // the loop ends after a successful post.
                            currentCoroutineContext().cancel()
                        }
                    } else {
                        // Nothing is stored, so there is nothing to post and the loop is stopped.
                        currentCoroutineContext().cancel()
                    }
                }
            }
        }
    }
}
