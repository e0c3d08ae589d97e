/*
 * Result of a promo-code check, giving its message text, Compose color and success flag.
 */
package app.subscription.details

import androidx.compose.ui.graphics.Color

data class MyCmSubscriptionPromoValidationDisplay(
    val text: String,
    val color: Color,
    val success: Boolean,
)
