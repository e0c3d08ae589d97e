/*
 * Declares Retrofit calls that post a visit and post a batch of events for one visitor id.
 */
package app.redpoint

import com.ralretia.app.data.redpoint.model.RedpointEventRequestEntity
import com.ralretia.app.data.redpoint.model.RedpointVisitRequestEntity
import com.ralretia.app.data.redpoint.model.RedpointVisitResponseEntity

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface RedpointApi {
    /**
     * Returns the parsed body directly, so a non-2xx reply throws an HttpException rather than
     * returning.
     */
    @POST("InteractionRealtimeAPI/api/Cache/Visit?updateProfileOnly=false")
    suspend fun postVisit(
        @Body request:RedpointVisitRequestEntity
    ): RedpointVisitResponseEntity

    /**
     * Wraps the reply in Response, so HTTP errors do not throw and the caller must check
     * isSuccessful; visitorId fills the path segment.
     */
    @POST("InteractionRealtimeAPI/api/Events/Batch/{VisitorID}")
    suspend fun postEvents(
        @Path("VisitorID") visitorId:String,
        @Body request: List<RedpointEventRequestEntity>
    ): Response<Unit>
}
