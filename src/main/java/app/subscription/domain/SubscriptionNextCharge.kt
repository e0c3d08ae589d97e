/*
 * Describes the upcoming charge by unit price, subscription count and currency, with start and
 * charge dates that may be null.
 */
package app.subscription.domain

import java.time.LocalDate

data class SubscriptionNextCharge(
    val unitPrice: Double,
    val nextChargeDate: LocalDate?,
    val amountOfSubscriptions: Double,
    val currencyCode: String,
    val chargeStartDate: LocalDate?,
    val isInFuture: Boolean
)
