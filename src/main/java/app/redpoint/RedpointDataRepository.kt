package app.redpoint

import app.eventqueue.EventQueueItem
import app.redpoint2.RedpointEventMapper
import app.redpoint2.RedpointVisitRequestMapper
import app.redpoint2.RedpointVisitResponseMapper
import app.tresult.TResult
import app.tresult.runCatching
import app.tresult.safeRunAsync
import java.util.TimeZone

class RedpointDataRepository(
    apiProvider: RedpointApiHolder,
    private val eventRequestMapper: RedpointEventMapper,
    private val visitRequestMapper: RedpointVisitRequestMapper,
    private val visitorIdMapper: RedpointVisitResponseMapper
) {

    /**
     * Resolved on first use, so apiProvider.api is not read when the repository is built.
     */
    private val api by lazy { apiProvider.api }

    /**
     * All events go out in one request; an empty list still posts an empty batch.
     */
    suspend fun postEvents(projectId: String, apikey: String, events: List<EventQueueItem>): TResult<Unit> {
        val result = TResult.safeRunAsync {
            api.postEvents(projectId, events.map { eventRequestMapper.buildEventRequest(projectId, apikey, it) })
        }
        // Exceptions from the call pass through unchanged as Failure.
        return when (result) {
            is TResult.Failure -> result
            is TResult.Success -> {
                val response = result.value
                if (response.isSuccessful) {
                    TResult.success(Unit)
                } else {
                    // A non-successful response becomes a failure whose message is the code and
                    // status text, e.g. "404: Not Found".
                    TResult.failure(Throwable("${response.code()}: ${response.message()}"))
                }
            }
        }
    }

    suspend fun getVisitorId(
        projectId: String,
        apikey: String,
        email: String,
        userId: String,
        loyaltyCard: String,
        phone: String,
        timeZone: TimeZone,
        shouldSkipInboxActions: Boolean
    ): TResult<String> {
        val result = TResult.safeRunAsync {
            api.postVisit(
                visitRequestMapper.buildVisitRequest(
                    projectId = projectId,
                    apiKey = apikey,
                    email = email,
                    userId = userId,
                    loyaltyCard = loyaltyCard,
                    phone = phone,
                    timeZone = timeZone,
                    shouldSkipInboxActions = shouldSkipInboxActions
                )
            )
        }
        // Unlike postEvents, the response status is not checked here; the mapper gets the response
        // as is, and anything it throws becomes a Failure.
        return when (result) {
            is TResult.Failure -> result
            is TResult.Success -> TResult.runCatching { visitorIdMapper.extractVisitorId(result.value) }
        }
    }

    /**
     * Sends the current identifiers together with their new values in one visit request and
     * returns the visitor id.
     */
    suspend fun updateVisitor(
        emailNewValue: String,
        userIdNewValue: String,
        loyaltyCardNewValue: String,
        phoneNewValue: String,
        projectId: String,
        apikey: String,
        email: String,
        userId: String,
        loyaltyCard: String,
        phone: String,
        timeZone: TimeZone
    ): TResult<String> {
        val result = TResult.safeRunAsync {
            api.postVisit(
                visitRequestMapper.buildVisitRequest(
                    projectId = projectId,
                    apiKey = apikey,
                    email = email,
                    userId = userId,
                    loyaltyCard = loyaltyCard,
                    phone = phone,
                    timeZone = timeZone,
                    emailNewValue = emailNewValue,
                    userIdNewValue = userIdNewValue,
                    loyaltyCardNewValue = loyaltyCardNewValue,
                    phoneNewValue = phoneNewValue
                )
            )
        }
        return when (result) {
            is TResult.Failure -> result
            is TResult.Success -> TResult.runCatching { visitorIdMapper.extractVisitorId(result.value) }
        }
    }
}
