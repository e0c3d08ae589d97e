/*
 * Models the subscription screen as one of four states: loading, a non-subscriber offer, a
 * subscriber view, or a full-screen error. Because the class is sealed, a when over it is
 * exhaustive. Titles are Compose AnnotatedString values, aliased as PaymentMethod, paired with an
 * InlineTextContent map whose keys match the title's inline content ids.
 */
package app.subscription.details

import app.error.model.FullScreenErrorDisplay
import androidx.compose.foundation.text.InlineTextContent as InlineContent
import androidx.compose.ui.text.AnnotatedString as PaymentMethod
import promotion.SubscriptionPromotionDisplay as PromotionDisplay

sealed class SubscriptionState {
    /**
     * placeholderData is any SubscriptionState, including another Loading, so code that unwraps it
     * must handle every variant.
     */
    data class Loading(
        val placeholderData: SubscriptionState
    ) : SubscriptionState()

    /**
     * In the offer view only plan is nullable; payPrice, promoField and button are always present.
     */
    data class NonSubscriberData(
        val title: PaymentMethod,
        val titleInlineContent: Map<String, InlineContent>,
        val subscriptionLabel: String,
        val membershipPerks: List<MyCmSubscriptionPerkDisplay>,
        val currencies: List<MyCmSubscriptionCurrencyDisplay>,
        val plan: MyCmSubscriptionPlanDisplay?,
        val promoHeader: String,
        val promoDescription: String,
        val promoField: MyCmSubscriptionPromoDisplay,
        val payPrice: MyCmSubscriptionPayPriceDisplay,
        val button: SubscriptionButton
    ) : SubscriptionState()

    /**
     * Most sections here are nullable, but membershipPerks and membershipPerksButton are always
     * present; stays and savings share one display type.
     */
    data class SubscriberData(
        val title: PaymentMethod,
        val titleInlineContent: Map<String, InlineContent>,
        val promotions: List<PromotionDisplay>?,
        val stays: MyCmSubscriptionSavingsDisplay?,
        val savings: MyCmSubscriptionSavingsDisplay?,
        val savingsDialog: MyCmSubscriptionSavingsDialogDisplay?,
        val membershipPerks: List<MyCmSubscriptionPerkDisplay>,
        val membershipPerksButton: MyCmSubscriptionPerkButtonDisplay,
        val details: SubscriptionDetailsDisplay?,
        val cancelDialog: SubscriptionCancelDialogDisplay?,
        val button: SubscriptionButton?
    ) : SubscriptionState()

    /**
     * Carries only the full-screen error display and no partial subscription data.
     */
    data class Error(
        val errorDisplay: FullScreenErrorDisplay
    ) : SubscriptionState()
}
