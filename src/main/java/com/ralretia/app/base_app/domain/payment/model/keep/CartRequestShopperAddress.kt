/*
 * Shopper postal address; every field is nullable, so any part may be absent.
 */
package com.ralretia.app.base_app.domain.payment.model.keep

data class CartRequestShopperAddress(
    val addressLine1: String?,
    val addressLine2: String?,
    val countryCode: String?,
    val city: String?,
    val postalCode: String?,
    val regionCode: String?
)
