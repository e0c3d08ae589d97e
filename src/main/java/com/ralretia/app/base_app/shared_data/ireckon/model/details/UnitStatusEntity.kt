/*
 * Holds a unit's code, status and occupancy; every field is nullable, so callers must handle
 * absent values.
 */
package com.ralretia.app.base_app.shared_data.ireckon.model.details

data class UnitStatusEntity(
    val UnitCode: String?,
    val Status: String?,
    val IsOccupied: Boolean?
)
