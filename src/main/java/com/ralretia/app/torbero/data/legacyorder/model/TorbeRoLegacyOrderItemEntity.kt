/*
 * One order line: an Int quantity, a text price, and only supplement nullable.
 */
package com.ralretia.app.torbero.data.legacyorder.model

data class TorbeRoLegacyOrderItemEntity(
    val shortname: String,
    val quantity: Int,
    val price: String,
    val supplement: String?,
)
