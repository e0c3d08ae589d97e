/*
 * Holds a benefit amount with its currency and a reservation count.
 */
package app.profile

data class SubscriptionBenefits(
    val benefitAmount: Double,
    val benefitCurrency: String,
    val totalReservations: Int
)
