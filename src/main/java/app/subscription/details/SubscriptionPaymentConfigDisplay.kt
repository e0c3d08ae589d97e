/*
 * Pairs an Adyen checkout session with a drop-in configuration as one value, and both are
 * required.
 */
package app.subscription.details

import com.adyen.checkout.dropin.DropInConfiguration
import com.adyen.checkout.sessions.core.CheckoutSession

data class SubscriptionPaymentConfigDisplay(
    val session: CheckoutSession,
    val config: DropInConfiguration
)
