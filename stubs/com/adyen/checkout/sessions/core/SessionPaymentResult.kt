// Stand-in for Adyen Checkout 5.x's SessionPaymentResult (sessions-core is not served): what a
// finished session payment reports; the app reads the session id to poll the payment status.
package com.adyen.checkout.sessions.core

data class SessionPaymentResult(
    val sessionId: String?,
    val sessionResult: String?,
    val sessionData: String?,
    val resultCode: String?,
)
