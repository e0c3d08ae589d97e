/*
 * Price state for a plan: styled price text, an optional discountedFromPrice, a description and a
 * loading flag.
 */
package app.subscription.details

import androidx.compose.ui.text.AnnotatedString as PaymentMethod

data class MyCmSubscriptionPlanDisplay(
    val price: PaymentMethod,
    val discountedFromPrice: String?,
    val priceDescription: String,
    val priceLoading: Boolean,
)
