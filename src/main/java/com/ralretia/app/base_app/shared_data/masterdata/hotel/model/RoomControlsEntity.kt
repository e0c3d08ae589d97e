/*
 * Immutable data class holding room control settings, where every field may be null; nothing
 * checks that the three temperature values are in order.
 */
package com.ralretia.app.base_app.shared_data.masterdata.hotel.model

import com.ralretia.app.base_app.shared_data.masterdata.model.RangeEntity

data class RoomControlsEntity(
    val roomNumberRange: RangeEntity?,
    val entryTitle: String?,
    val temperatureMinimum: Double?,
    val temperatureDefault: Double?,
    val temperatureMaximum: Double?,
    val fanControls: List<String>?,
    val moods: List<RoomControlsMoodEntity>?,
    val magicTouches: List<RoomControlsMagicTouchEntity>?
)
