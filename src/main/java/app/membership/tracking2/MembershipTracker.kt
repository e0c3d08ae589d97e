/*
 * Implements the membership events by turning each call into exactly one Tracker call: a button
 * click, a named event or a screen view. Boolean arguments choose between paired names, such as
 * success/failure or expand/collapse, rather than being sent as a flag. Screen views read their
 * category from GetCurrentScreenCategory at the moment of the call. No state is kept between
 * calls.
 */
package app.membership.tracking2

import app.analytics.Tracker
import screen.GetCurrentScreenCategory
import app.subscription.domain.SubscriptionState

class MembershipTracker(
    private val tracker: Tracker,
    private val getCurrentScreenCategory: GetCurrentScreenCategory
) : MembershipEvents {
    override fun trackCancelMembership(code: String) {
        // The code is sent as a "code" parameter, so code "X" produces a click with {code=X}.
        tracker.trackButtonClick("my_ralreTia_plus_cancel_membership", mapOf("code" to code))
    }

    override fun trackCancelMembershipResult(isSuccess: Boolean) {
        if (isSuccess) {
            tracker.trackEvent("my_ralreTia_plus_canc_mship_success")
        } else {
            tracker.trackEvent("my_ralreTia_plus_canc_mship_failure")
        }
    }

    override fun trackViewDetails(isSubscriber: Boolean, subscriptionState: String) {
        // Uses the same event name as trackViewDetailsStatus. This variant also adds "content",
        // holding the text "true" or "false", next to the given state string.
        tracker.trackEvent(
            "my_ralreTia_plus_view_details",
            mapOf(
                "content" to isSubscriber.toString(),
                "details" to subscriptionState
            )
        )
    }

    override fun trackPlanScreenView(subscriber: Boolean) {
        // Subscribers are counted as viewing the details screen, and everyone else as viewing plan
        // selection.
        val screenName = if (subscriber) {
            "My ralreTia Plus - Details"
        } else {
            "ralreTia+ Purchase - Select Plan"
        }
        // When no current screen category is found, the screen is tracked with a null category.
        tracker.trackScreen(screenName, screenCategory = getCurrentScreenCategory()?.name)
    }

    override fun trackEditPaymentResult(isSuccess: Boolean) {
        if (isSuccess) {
            tracker.trackEvent("my_ralreTia_plus_edit_payment_success")
        } else {
            tracker.trackEvent("my_ralreTia_plus_edit_payment_failure")
        }
    }

    override fun trackSavingsInfoClick() {
        tracker.trackButtonClick("membership_savings_info")
    }

    override fun trackPerksToggle(expand: Boolean) {
        if (expand) {
            tracker.trackButtonClick("membership_perks_expand")
        } else {
            tracker.trackButtonClick("membership_perks_collapse")
        }
    }

    override fun trackViewMembershipId() {
        tracker.trackButtonClick("view_membership_id")
    }

    override fun trackPerkDetail(perk: String) {
        // The perk is appended with no space, so perk "spa" yields "Membership - Perk Detail
        // -spa".
        tracker.trackScreen("Membership - Perk Detail -" + perk, screenCategory = getCurrentScreenCategory()?.name)
    }

    override fun trackCancelSheetClose() {
        tracker.trackButtonClick("my_ralreTia_plus_cancel_sheet_close")
    }

    override fun trackViewDetailsStatus(status: SubscriptionState?) {
        // A missing status falls back to "none", so the details parameter is always sent.
        val statusCode = status?.stateCode ?: "none"
        tracker.trackEvent("my_ralreTia_plus_view_details", mapOf("details" to statusCode))
    }

    override fun trackEditInvoiceAddressResult(isSuccess: Boolean) {
        if (isSuccess) {
            tracker.trackEvent("my_ralreTia_plus_ed_inv_address_success")
        } else {
            tracker.trackEvent("my_ralreTia_plus_ed_inv_address_failure")
        }
    }

    companion object
}
