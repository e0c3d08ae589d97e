/*
 * Declares the membership analytics calls that screens make: cancellation and its result, detail
 * and plan views, payment and invoice edit results, and perk interactions. None of them returns a
 * value.
 */
package app.membership.tracking2

import app.subscription.domain.SubscriptionState

interface MembershipEvents {
    fun trackCancelMembership(code: String)

    fun trackCancelMembershipResult(isSuccess: Boolean)

    fun trackViewDetails(isSubscriber: Boolean, subscriptionState: String)

    fun trackViewDetailsStatus(status: SubscriptionState?)

    fun trackPlanScreenView(subscriber: Boolean)

    fun trackEditPaymentResult(isSuccess: Boolean)

    fun trackEditInvoiceAddressResult(isSuccess: Boolean)

    fun trackSavingsInfoClick()

    fun trackPerksToggle(expand: Boolean)

    fun trackViewMembershipId()

    fun trackPerkDetail(perk: String)

    fun trackCancelSheetClose()
}
