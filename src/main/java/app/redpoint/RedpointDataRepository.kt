/*
 * Sends queued events and visit requests through a lazily obtained API and turns each outcome into
 * a TResult. postEvents maps each queued item to an event request carrying the visitor and device
 * IDs, and treats a non-successful HTTP response as a failure. getVisitorId and updateVisitor both
 * post a visit built by the visit request mapper, differing only in which identity fields they
 * fill, then read the visitor ID from the response. A Failure from the API call itself is passed
 * back unchanged.
 */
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
     * The API is read from the holder on first use, not at construction, and the same instance is
     * reused for later calls.
     */
    private val api by lazy { apiProvider.api }

    suspend fun postEvents(visitorId: String, deviceId: String, events: List<EventQueueItem>): TResult<Unit> {
        val result = TResult.safeRunAsync {
            // Every item is mapped with the same visitorId and deviceId, and the whole list goes
            // out in one call.
            api.postEvents(visitorId, events.map { eventRequestMapper.buildEventRequest(visitorId, deviceId, it) })
        }
        return when (result) {
            is TResult.Failure -> result
            is TResult.Success -> {
                val response = result.value
                // A response with a non-2xx status still reaches here as Success, so the status
                // must be checked; for example, a 404 with message Not Found becomes a failure
                // reading "404: Not Found".
                if (response.isSuccessful) {
                    TResult.success(Unit)
                } else {
                    TResult.failure(Throwable("${response.code()}: ${response.message()}"))
                }
            }
        }
    }

    suspend fun getVisitorId(
        deviceId: String,
        bundleAppName: String,
        bundleVersion: String,
        bundleOsVersion: String,
        language: String,
        deviceFcmToken: String,
        deviceTimeZone: TimeZone,
        isFirstVisit: Boolean
    ): TResult<String> {
        val result = TResult.safeRunAsync {
            // isFirstVisit is sent as the request's logout value, and no visitor or customer IDs
            // are set.
            api.postVisit(
                visitRequestMapper.buildVisitRequest(
                    deviceId = deviceId,
                    appName = bundleAppName,
                    appVersion = bundleVersion,
                    androidVersion = bundleOsVersion,
                    language = language,
                    fcmToken = deviceFcmToken,
                    deviceTimeZone = deviceTimeZone,
                    logout = isFirstVisit
                )
            )
        }
        return when (result) {
            is TResult.Failure -> result
            is TResult.Success -> TResult.runCatching { visitorIdMapper.extractVisitorId(result.value) }
        }
    }

    suspend fun updateVisitor(
        id: String,
        customerId: String,
        secondaryIdentifier: String,
        socialLoginReferenceCode: String,
        deviceId: String,
        bundleAppName: String,
        bundleVersion: String,
        bundleOsVersion: String,
        language: String,
        deviceFcmToken: String,
        deviceTimeZone: TimeZone
    ): TResult<String> {
        val result = TResult.safeRunAsync {
            // Unlike getVisitorId, this request carries the known visitor ID plus the customer and
            // social login identifiers, and sets no logout value.
            api.postVisit(
                visitRequestMapper.buildVisitRequest(
                    deviceId = deviceId,
                    appName = bundleAppName,
                    appVersion = bundleVersion,
                    androidVersion = bundleOsVersion,
                    language = language,
                    fcmToken = deviceFcmToken,
                    deviceTimeZone = deviceTimeZone,
                    visitorId = id,
                    customerId = customerId,
                    customerPeltaTorId = secondaryIdentifier,
                    socialLoginReferenceCode = socialLoginReferenceCode
                )
            )
        }
        return when (result) {
            is TResult.Failure -> result
            is TResult.Success -> TResult.runCatching { visitorIdMapper.extractVisitorId(result.value) }
        }
    }
}
