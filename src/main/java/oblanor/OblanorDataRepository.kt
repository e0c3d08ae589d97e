/*
 * Backs the feedback flow with a remote API for forms and a KeyValueStore for per-reservation
 * state. Each storage key is a fixed prefix joined to the reservation id, so every reservation has
 * its own given flag and its own check timestamp. After markFeedbackGiven sets that flag,
 * shouldRequestFeedback returns false for that reservation. Both network calls run inside
 * TResult.safeRunAsync.
 */
package oblanor

import app.api.client.ApiClientHolder
import app.oblanor.OblanorApi
import app.oblanor.mapping.OblanorFormMapper
import app.oblanor.mapping.OblanorElteRexPostMapper
import app.tresult.TResult
import app.tresult.flatMap
import app.tresult.runCatching
import app.tresult.safeRunAsync
import feedback.FeedbackRepository
import java.util.concurrent.TimeUnit
import oblanor.feedback.OblanorElteRexForm
import oblanor.feedback.OblanorElteRexFormResult
import storage.KeyValueStore

class OblanorDataRepository(
    apiProvider: ApiClientHolder,
    private val oblanorElteRexMapper: OblanorFormMapper,
    private val oblanorElteRexPostMapper: OblanorElteRexPostMapper,
    private val storageRepository: KeyValueStore,
) : FeedbackRepository {

    /**
     * The API is taken from the holder on first use, not when the repository is constructed.
     */
    private val apiService: OblanorApi by lazy {
        apiProvider.api
    }

    override suspend fun shouldRequestFeedback(reservationId: String): Boolean {
        val getGivenKey = ROOM_CONTROL_FEEDBACK_GIVEN_KEY + reservationId
        val isGiven = storageRepository.getBoolean(getGivenKey, false)
        var isRequest = false
        val currentDate = System.currentTimeMillis()
        val givenKey = ROOM_CONTROL_FEEDBACK_DATA_KEY + reservationId
        // With no timestamp stored yet, the default is the current time, so minutes is 0. If the
        // timestamp was stored 3 minutes ago, 3 > 2 gives true and the timestamp is left as it is.
        // If it was stored 2 minutes ago, the check fails and the timestamp is overwritten with
        // now.
        val minutes = TimeUnit.MILLISECONDS.toMinutes(currentDate - storageRepository.getLong(givenKey, currentDate))
        // Feedback is only requested once the stored check time is old enough; otherwise the check time is refreshed.
        if (!isGiven) {
            if (minutes > ROC_FEEDBACK_INTERVAL) {
                isRequest = true
            } else {
                storageRepository.putLong(givenKey, currentDate)
            }
        }
        return isRequest
    }

    override suspend fun postForm(form: OblanorElteRexFormResult): TResult<Unit> = TResult.safeRunAsync {
        apiService.submit(oblanorElteRexPostMapper.map(form))
    }

    override suspend fun markFeedbackGiven(reservationId: String) {
        storageRepository.putBoolean(ROOM_CONTROL_FEEDBACK_GIVEN_KEY + reservationId, true)
    }

    override suspend fun getForm(formId: String): TResult<OblanorElteRexForm> = TResult.safeRunAsync {
        // A null config fails here through requireNotNull. flatMap runs the mapper only after a
        // successful fetch, and runCatching wraps any exception the mapper throws.
        requireNotNull(apiService.fetchFormConfig(formId))
    }.flatMap { surveys -> TResult.runCatching { oblanorElteRexMapper.toSurveyData(surveys) } }

    companion object {
        private const val ROOM_CONTROL_FEEDBACK_GIVEN_KEY = "room_control_feedback_given"
        private const val ROOM_CONTROL_FEEDBACK_DATA_KEY = "room_control_feedback_data"
        /**
         * The interval is counted in whole minutes and is compared strictly, so an elapsed time of
         * exactly 2 minutes does not yet request feedback.
         */
        private const val ROC_FEEDBACK_INTERVAL = 2L
    }
}
