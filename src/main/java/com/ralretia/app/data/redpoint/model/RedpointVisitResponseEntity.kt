/*
 * Carries the visitor ID from a visit response, or null when it is absent.
 */
package com.ralretia.app.data.redpoint.model

data class RedpointVisitResponseEntity(
    val VisitorID: String? = null,
)
