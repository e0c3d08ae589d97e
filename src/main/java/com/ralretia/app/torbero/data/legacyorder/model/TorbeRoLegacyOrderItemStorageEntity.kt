package com.ralretia.app.torbero.data.legacyorder.model

/**
 * Unlike TorbeRoLegacyOrderItemEntity, this holds name, totalPrice and type; only supplement
 * may be null.
 */
data class TorbeRoLegacyOrderItemStorageEntity(
    val name: String,
    val quantity: Int,
    val price: String,
    val totalPrice: String,
    val supplement: String?,
    val type: String
)
