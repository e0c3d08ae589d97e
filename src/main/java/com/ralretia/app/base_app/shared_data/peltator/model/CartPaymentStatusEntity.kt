/*
 * Wraps one payment status, held as a plain non-null string.
 */
package com.ralretia.app.base_app.shared_data.peltator.model

data class CartPaymentStatusEntity(
    val paymentStatus: String
)
