/*
 * Name, last digits and subtype are required; expiry date may be null.
 */
package com.ralretia.app.base_app.shared_data.peltator.model

data class PaymentMethodResponseEntity(
    val name: String,
    val expiryDate: String?,
    val lastDigits: String,
    val subTypeCode: String
)
