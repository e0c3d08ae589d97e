/*
 * Models every user intent on the subscription details screen as one sealed hierarchy, so a
 * handler's `when` over it can be checked for exhaustiveness at compile time. Variants that need
 * input carry it as a data class field (flag, currency, code text, URL, perk, message or id), and
 * the rest are singleton data objects compared by identity.
 */
package app.subscription.details

import app.subscription.domain.SubscriptionOfferCurrency

sealed class SubscriptionDetailsAction {
    data class PerksExpanded(val expand: Boolean) : SubscriptionDetailsAction()
    data class CurrencySelected(val currency: SubscriptionOfferCurrency) : SubscriptionDetailsAction()
    /**
     * ApplyDiscountCode has no payload, so the code it applies has to come from text held
     * elsewhere, such as earlier UpdateDiscountCode values.
     */
    data object ApplyDiscountCode : SubscriptionDetailsAction()
    data class UpdateDiscountCode(val code: String) : SubscriptionDetailsAction()
    data object RemoveDiscountCode : SubscriptionDetailsAction()
    data object SubmitPlan : SubscriptionDetailsAction()
    data object EditPaymentMethod : SubscriptionDetailsAction()
    data object ManageInvoices : SubscriptionDetailsAction()
    data class OpenCoworking(val url: String) : SubscriptionDetailsAction()
    data class OpenFaq(val url: String) : SubscriptionDetailsAction()
    data class OpenPerksPage(val perk: MembershipPerk) : SubscriptionDetailsAction()
    data class OpenChat(val initialMessage: String) : SubscriptionDetailsAction()
    data class OpenedSavingsDialog(val opened: Boolean) : SubscriptionDetailsAction()
    data object Back : SubscriptionDetailsAction()
    data object OpenFnb : SubscriptionDetailsAction()
    data class CancelDialogOpened(val code: Int) : SubscriptionDetailsAction()
    data object CancelDialogDismissed : SubscriptionDetailsAction()
    data class CancelSubscription(val subscriptionId: String) : SubscriptionDetailsAction()
}
