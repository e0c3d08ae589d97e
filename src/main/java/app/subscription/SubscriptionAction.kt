/*
 * Closed set of subscription actions, so a when over them needs no else branch.
 */
package app.subscription

sealed interface SubscriptionAction {
    data object Close: SubscriptionAction
    data object Continue: SubscriptionAction
    data class TermsConditionsConsent(val consented: Boolean): SubscriptionAction
}
