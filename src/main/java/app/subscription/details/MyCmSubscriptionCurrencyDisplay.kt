/*
 * Pairs a displayable currency name with its offer currency and a selected flag.
 */
package app.subscription.details

import app.subscription.domain.SubscriptionOfferCurrency

data class MyCmSubscriptionCurrencyDisplay(
    val name: String,
    val currency: SubscriptionOfferCurrency,
    val selected: Boolean
)
