/*
 * Pairs a room-control button state's title with an optional asset, so a state can exist without a
 * file.
 */
package com.ralretia.app.base_app.shared_data.masterdata.hotel.model

import com.ralretia.app.base_app.shared_data.masterdata.model.AssetEntity

data class RoomControlsButtonStateEntity(
    val title: String,
    val file: AssetEntity?
)
