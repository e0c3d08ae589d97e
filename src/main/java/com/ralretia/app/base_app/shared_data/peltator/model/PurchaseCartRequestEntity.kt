/*
 * Only returnUrl is required; platform and storing the payment method have defaults.
 */
package com.ralretia.app.base_app.shared_data.peltator.model

data class PurchaseCartRequestEntity(
    val shopperPlatform: String = "guestapp-android",
    val returnUrl: String,
    val storePaymentMethodInProfile: Boolean = true
)
