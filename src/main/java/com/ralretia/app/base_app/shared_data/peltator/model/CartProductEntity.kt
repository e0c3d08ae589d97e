/*
 * Identifies one cart product by id, type and hotel code, all non-null Strings.
 */
package com.ralretia.app.base_app.shared_data.peltator.model

data class CartProductEntity(
    val id: String,
    val type: String,
    val hotelCode: String
)
