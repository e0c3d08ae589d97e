/*
 * Carries the shopper's name, email, phone, country code and locale, each non-null.
 */
package com.ralretia.app.base_app.shared_data.peltator.model

data class CartShopperEntity(
    val firstName: String,
    val lastName: String,
    val email: String,
    val phoneNumber: String,
    val countryCode: String,
    val locale: String
)
