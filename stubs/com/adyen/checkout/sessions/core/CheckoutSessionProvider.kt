// Stand-in for Adyen Checkout 5.x's CheckoutSessionProvider (sessions-core is not served). The
// payment service it would open a session with can't be had here, so, as a billing stand-in, it
// opens none and answers unpaid: every call returns an Error, and no payment sheet starts.
package com.adyen.checkout.sessions.core

import com.adyen.checkout.core.exception.CheckoutException
import com.adyen.checkout.dropin.DropInConfiguration

object CheckoutSessionProvider {
    @Suppress("UNUSED_PARAMETER")
    suspend fun createSession(
        sessionModel: SessionModel,
        configuration: DropInConfiguration,
    ): CheckoutSessionResult =
        CheckoutSessionResult.Error(
            CheckoutException("Payment service not available: session ${sessionModel.id} not opened")
        )
}
