/*
 * Describes one service by its type, free-text information and opening times.
 */
package com.ralretia.app.torbero.data.torbero.peltator.new_model

data class TorbeRoServiceEntity(
    val information: String,
    val openingTimes: TorbeRoOpeningTimesEntity,
    val type: String
)
