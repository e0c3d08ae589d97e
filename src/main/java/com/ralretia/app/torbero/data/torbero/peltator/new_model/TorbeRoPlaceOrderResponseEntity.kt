/*
 * Holds one order id after placing an order; the id may be null.
 */
package com.ralretia.app.torbero.data.torbero.peltator.new_model

data class TorbeRoPlaceOrderResponseEntity(
    val orderId: String?
)
