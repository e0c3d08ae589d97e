/*
 * Builds an event request from a queued event for the given visitor and device, turning the
 * event's params into metadata entries.
 */
package app.redpoint2

import app.eventqueue.EventQueueItem
import com.ralretia.app.data.redpoint.model.RedpointEventRequestEntity

class RedpointEventMapper(
    private val metaDataMapper: RedpointMetaDataMapper
) {
    fun buildEventRequest(
        visitorId: String,
        deviceId: String,
        event: EventQueueItem
    ): RedpointEventRequestEntity {
        // The client id, detail and metric value are fixed; only the name, ids and metadata change
        // per event.
        return RedpointEventRequestEntity(
            ClientID = "00000000-0000-0000-0000-000000000000",
            VisitorID = visitorId,
            DeviceID = deviceId,
            EventName = event.name,
            EventDetail = "",
            MetricValue = 0,
            Metadata = metaDataMapper.toMetaDataEntities(event.params)
        )
    }
}
