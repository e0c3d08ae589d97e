/*
 * Holds one visitor attribute as a name and value pair.
 */
package com.ralretia.app.data.redpoint.model

data class RedpointVisitRequestVisitorAttributesEntity(
    val Name: String,
    val Value: String,
)
