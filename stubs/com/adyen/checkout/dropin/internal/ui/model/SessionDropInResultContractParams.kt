// Stand-in for Adyen Checkout 5.x's SessionDropInResultContractParams (the drop-in is not served):
// what DropIn.startPayment hands to the result launcher.
package com.adyen.checkout.dropin.internal.ui.model

import com.adyen.checkout.dropin.DropInConfiguration
import com.adyen.checkout.sessions.core.CheckoutSession

class SessionDropInResultContractParams(
    val checkoutSession: CheckoutSession,
    val dropInConfiguration: DropInConfiguration,
)
