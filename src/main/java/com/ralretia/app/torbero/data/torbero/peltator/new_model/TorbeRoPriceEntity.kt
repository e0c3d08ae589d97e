/*
 * Keeps taxes, subtotal and total as strings, so any arithmetic needs conversion first.
 */
package com.ralretia.app.torbero.data.torbero.peltator.new_model

data class TorbeRoPriceEntity(
    val salesTax: String,
    val stateTax: String,
    val subTotal: String,
    val total: String,
)
