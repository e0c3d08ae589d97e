/*
 * Holds a breakfast start and end time and the hotels they apply to.
 */
package com.ralretia.app.base_app.data.masterdata.hotel.mapper.stubmodel

data class HotelBreakfastConfigurationEntity(
    val hotels : List<String>,
    val startTime : String,
    val endTime : String
)
