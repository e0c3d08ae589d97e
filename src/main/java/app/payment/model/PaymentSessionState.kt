package app.payment.model

import com.adyen.checkout.dropin.DropInConfiguration
import com.adyen.checkout.sessions.core.CheckoutSession

/** An opened payment session with the drop-in settings to start it with. */
data class PaymentSessionState(
    val checkoutSession: CheckoutSession,
    val dropInConfiguration: DropInConfiguration,
)
