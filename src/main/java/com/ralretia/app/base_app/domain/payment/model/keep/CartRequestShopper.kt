/*
 * Wraps the shopper's personal details for a cart request.
 */
package com.ralretia.app.base_app.domain.payment.model.keep

data class CartRequestShopper(
    val personalDetails: CartRequestShopperPersonalDetails
)
