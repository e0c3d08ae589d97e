/*
 * Pairs an Adyen checkout session with its Drop-in configuration as one value.
 */
package app.booking

import com.adyen.checkout.dropin.DropInConfiguration
import com.adyen.checkout.sessions.core.CheckoutSession

data class BookingPaymentConfigDisplay(
    val session: CheckoutSession,
    val config: DropInConfiguration,
)
