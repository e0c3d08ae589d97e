/*
 * Describes one named event for a client, visitor and device, with an integer metric and a
 * metadata list.
 */
package com.ralretia.app.data.redpoint.model

data class RedpointEventRequestEntity(
    val ClientID: String,
    val VisitorID: String,
    val DeviceID: String,
    val EventName: String,
    val EventDetail: String,
    val MetricValue: Int,
    val Metadata: List<RedpointEventRequestMetaDataEntity>,
)
