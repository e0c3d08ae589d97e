/*
 * Promo-code entry state: hint, entered code, button text and flags, optional validation result
 * and the action the button carries.
 */
package app.subscription.details

data class MyCmSubscriptionPromoDisplay(
    val hint: String,
    val promoCode: String?,
    val buttonEnabled: Boolean,
    val button: String,
    val buttonLoading: Boolean,
    val validation: MyCmSubscriptionPromoValidationDisplay?,
    val buttonEvent: SubscriptionDetailsAction,
)
