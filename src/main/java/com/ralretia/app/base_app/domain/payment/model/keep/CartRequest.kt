/*
 * Cart payload made of one shopper plus a list of subscription offers.
 */
package com.ralretia.app.base_app.domain.payment.model.keep

data class CartRequest(
    val shopper: CartRequestShopper,
    val subscriptionOffers: List<CartRequestSubscription>
)
