/*
 * Groups a room's settings: a flag to disable room interaction, lists of features and controls,
 * and required media and cleaning options.
 */
package com.ralretia.app.base_app.shared_data.masterdata.hotel.model

data class RoomConfigurationEntity(
    val entryTitle: String,
    val disableRoomInteraction: Boolean,
    val features: List<RoomFeatureEntity>,
    val controls: List<RoomControlsEntity>,
    val mediaOptions: MediaOptionsEntity,
    val cleaningOptions: CleaningOptionsEntity
)
