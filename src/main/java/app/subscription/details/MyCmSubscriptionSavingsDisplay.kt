/*
 * Savings card content with styled text and a drawable id; event defaults to null, so a card may
 * carry no action.
 */
package app.subscription.details

import androidx.annotation.DrawableRes
import androidx.compose.ui.text.AnnotatedString as PaymentMethod

data class MyCmSubscriptionSavingsDisplay(
    val title: String,
    val text: PaymentMethod,
    val event: SubscriptionDetailsAction? = null,
    @DrawableRes val image: Int,
)
