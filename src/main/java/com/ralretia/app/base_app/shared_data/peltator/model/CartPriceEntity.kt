/*
 * A single Double amount paired with a non-null currency code.
 */
package com.ralretia.app.base_app.shared_data.peltator.model

data class CartPriceEntity(
    val amount: Double,
    val currencyCode: String
)
