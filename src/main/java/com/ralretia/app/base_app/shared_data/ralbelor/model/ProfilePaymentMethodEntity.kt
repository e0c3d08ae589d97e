/*
 * Describes one payment method, where only the name is nullable and the expiry month and year are
 * kept as strings.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

data class ProfilePaymentMethodEntity(
    val id: String,
    val name: String?,
    val expiryMonth: String,
    val expiryYear: String,
    val holderName: String,
    val lastFour: String
)
