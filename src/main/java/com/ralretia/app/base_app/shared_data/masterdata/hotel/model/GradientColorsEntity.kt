/*
 * Immutable pair of start and end hex colors, stored as unparsed strings.
 */
package com.ralretia.app.base_app.shared_data.masterdata.hotel.model

data class GradientColorsEntity(
    val startColorHex: String,
    val endColorHex: String
)
