package com.ralretia.app.base_app.shared_data.peltator.model

/**
 * A Peltator payment session.
 *
 * @property timestamp Time when the session was created.
 * @property status The status of the session.
 * @property sessionId The session ID.
 */
data class SubscriptionPaymentSessionsEntity(
    val timestamp: String,
    val status: String,
    val sessionId: String
)
