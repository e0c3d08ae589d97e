/*
 * Holds a confirmation success flag, while errors, reservation code and segment codes may each be
 * null.
 */
package com.ralretia.app.base_app.shared_data.peltator.model

data class ConfirmCartEntity(
    val success: Boolean,
    val errors: List<String>?,
    val reservationCode: String?,
    val reservationSegmentCodes: List<String>?
) {
}
