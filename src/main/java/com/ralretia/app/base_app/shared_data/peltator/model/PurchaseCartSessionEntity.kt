/*
 * Holds a cart session's required type plus an optional id, data and expiry, all kept as strings.
 */
package com.ralretia.app.base_app.shared_data.peltator.model

data class PurchaseCartSessionEntity(
    val type: String,
    val sessionId: String?,
    val sessionData: String?,
    val sessionExpiresAt: String?
)
