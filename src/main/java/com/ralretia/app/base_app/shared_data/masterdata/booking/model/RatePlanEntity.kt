/*
 * Holds one booking rate plan, identified only by its name.
 */
package com.ralretia.app.base_app.shared_data.masterdata.booking.model

data class RatePlanEntity(
    val name: String
)
