/*
 * Pairs a service's information text with its own weekly serving times.
 */
package com.ralretia.app.torbero.data.torbero.contentful.model

data class TorbeRoContentServiceEntity(
    val information: String,
    val servingTimes: TorbeRoContentWeeklyOpeningTimesEntity
)
