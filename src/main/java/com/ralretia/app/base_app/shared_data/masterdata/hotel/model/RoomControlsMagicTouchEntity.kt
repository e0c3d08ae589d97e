/*
 * Immutable data class for one magic touch, where every field is required, including both button
 * states.
 */
package com.ralretia.app.base_app.shared_data.masterdata.hotel.model

data class RoomControlsMagicTouchEntity(
    val magicTouchName: String,
    val magicTouchDescription: String,
    val action: String,
    val buttonState1: RoomControlsButtonStateEntity,
    val buttonState2: RoomControlsButtonStateEntity
)
