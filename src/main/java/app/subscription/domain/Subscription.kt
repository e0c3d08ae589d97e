/*
 * Holds one subscription's dates, state, cancellation settings and upcoming charge; expiry,
 * cancellation and activation dates and the next charge may be null.
 */
package app.subscription.domain

import java.time.LocalDate

data class Subscription(
    val expiresDate: LocalDate?,
    val name: String,
    val cancelType: String,
    val status: SubscriptionState,
    val endDate: LocalDate,
    val cancelDate: LocalDate?,
    val hasRightOfWithdrawal: Boolean,
    val nextCharge: SubscriptionNextCharge?,
    val activationDate: LocalDate?,
    val isInTrial: Boolean,
    val productPlanId: String,
    val cancelOption: Int,
    val id: String,
    val startDate: LocalDate
)
