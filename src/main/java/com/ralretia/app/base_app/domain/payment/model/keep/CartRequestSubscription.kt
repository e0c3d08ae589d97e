/*
 * One offer entry with its id, its subscribers and the agreed terms text.
 */
package com.ralretia.app.base_app.domain.payment.model.keep

data class CartRequestSubscription(
    val offerId: String,
    val subscribers: List<CartRequestShopperPersonalDetails>,
    val agreedTermsAndConditions: String
)
