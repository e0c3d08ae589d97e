/*
 * Name, email and address are required, while the phone may be null.
 */
package com.ralretia.app.base_app.domain.payment.model.keep

data class CartRequestShopperPersonalDetails(
    val firstName: String,
    val lastName: String,
    val email: String,
    val phone: String?,
    val address: CartRequestShopperAddress
)
