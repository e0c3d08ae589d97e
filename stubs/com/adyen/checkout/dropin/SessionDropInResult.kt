// Stand-in for Adyen Checkout 5.x's SessionDropInResult (the drop-in is not served): the outcomes
// the app handles when the payment sheet closes.
package com.adyen.checkout.dropin

import com.adyen.checkout.sessions.core.SessionPaymentResult

sealed class SessionDropInResult {
    class Finished(val result: SessionPaymentResult) : SessionDropInResult()
    class Error(val reason: String?) : SessionDropInResult()
    class CancelledByUser : SessionDropInResult()
}
