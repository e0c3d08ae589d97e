/*
 * Holds a point of interest's name and optional icon URL.
 */
package com.ralretia.app.base_app.data.pointofinterest.model

data class PointOfInterestEntity(
    val name: String,
    val iconUrl: String?
)
