// Stand-in for Adyen Checkout 5.x's SessionModel (sessions-core is not served): the id and data
// of a payment session that the app's backend created.
package com.adyen.checkout.sessions.core

data class SessionModel(
    val id: String,
    val sessionData: String?,
)
