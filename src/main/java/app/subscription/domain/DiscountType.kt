/*
 * Enumerates the kinds of discount an offer can carry, including trials.
 */
package app.subscription.domain

enum class DiscountType {
    NO_DISCOUNT,
    PERCENTAGE_DISCOUNT,
    PERCENTAGE_DISCOUNT_PERIOD,
    TRIAL_DISCOUNT
}
