/*
 * Holds a cart room's rate plan: its id, code and base rate plan code.
 */
package com.ralretia.app.base_app.shared_data.peltator.model

data class CartHotelRoomsRatePlanEntity(
    val ratePlanId: String,
    val ratePlanCode: String,
    val baseRatePlanCode: String
)
