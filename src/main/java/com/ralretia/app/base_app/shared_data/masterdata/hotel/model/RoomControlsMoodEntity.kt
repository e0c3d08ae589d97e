/*
 * Immutable data class for one mood, whose name colors and background gradients differ between
 * selected and unselected states; no field is nullable.
 */
package com.ralretia.app.base_app.shared_data.masterdata.hotel.model

data class RoomControlsMoodEntity(
    val entryTitle: String,
    val code: String,
    val name: String,
    val nameUnselectedColor: String,
    val nameSelectedColor: String,
    val backgroundUnselectedGradient: GradientColorsEntity,
    val backgroundSelectedGradient: GradientColorsEntity,
)
