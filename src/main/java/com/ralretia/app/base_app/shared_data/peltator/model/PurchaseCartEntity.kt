/*
 * Wraps a list of PurchaseCartSessionEntity values, which may be empty.
 */
package com.ralretia.app.base_app.shared_data.peltator.model

data class PurchaseCartEntity(
    val paymentSessions: List<PurchaseCartSessionEntity>
)
