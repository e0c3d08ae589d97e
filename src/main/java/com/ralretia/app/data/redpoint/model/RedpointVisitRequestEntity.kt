/*
 * Describes a visit request where only VisitorID may be null; the URL, client, device and
 * attribute list are required.
 */
package com.ralretia.app.data.redpoint.model

data class RedpointVisitRequestEntity(
    val IsNewVisitor: Boolean,
    val VisitorID: String?,
    val ClientID: String,
    val DeviceID: String,
    val RequestURL: String,
    val VisitorAttributes: List<RedpointVisitRequestVisitorAttributesEntity>,
)
