/*
 * Turns check-in flow actions into named analytics events, mostly through the shared tracker, and
 * also sends success to the second analytics tracker. Methods that carry data build small string
 * maps. Extras become comma-joined service codes, room popup events carry the reason's analytics
 * key, and the balance state becomes a single action label. Guest edits and some screen views use
 * the bundle-event call instead of plain events. The class keeps no state between calls, so the
 * methods can be called in any order.
 */
package app.checkin

import app.analytics.Tracker
import app.analytics5.AnalyticsTracker
import app.checkin4.RecommendedRoomReason
import app.checkin4.Reservation
import app.checkin4.ReservationDetailedBalance
import app.checkin4.ReservationDetails
import app.checkin4.ReservationExtra
import app.checkin4.getAmountDue
import app.checkin4.hasAmountDue

class CheckinTracker(
    private val tracker: Tracker,
    private val appFlyerEventRepository: AnalyticsTracker
) : CheckinTracking {
    override fun trackViewExtras(reservation: ReservationDetails) {
        tracker.trackEvent("return_checkin_view_extras", buildMap {
            // An empty list of extras still writes the key, with an empty string as its value.
            put("current", reservation.chosenExtras.joinToString(",") { it.serviceCode })
            put("available", reservation.availableExtras.joinToString(",") { it.serviceCode })
        }
        )
    }

    companion object {}

    override fun trackLastStep() {
        tracker.trackEvent("checkin_last_step")
    }

    override fun trackDeclineRoom(reason: RecommendedRoomReason) {
        tracker.trackEvent(
            "return_checkin_room_popup_decline_room",
            mapOf("reason" to reason.analyticsKey)
        )
    }

    override fun trackContinue(
        balance: ReservationDetailedBalance,
        guaranteeNeeded: Boolean,
        addedExtras: List<ReservationExtra>
    ) {
        tracker.trackButtonClick(
            "return_checkin_continue",
            buildMap {
                // An amount due takes priority over a guarantee, so the action is "pay" even when
                // guaranteeNeeded is true. The action is "none" only when neither applies.
                put("balance_action",
                    if(balance.hasAmountDue()) "pay"
                           else if(guaranteeNeeded) "guarantee"
                           else "none")
                put("added_extras", addedExtras.joinToString(",") { it.serviceCode })
            }
        )
    }

    override fun trackSuccess() {
        tracker.trackEvent("checkin_success")
        appFlyerEventRepository.trackEvent("checkin_success")
    }

    override fun trackTalraToToggle(accepted: Boolean) {
        tracker.trackButtonClick("toggle_house_rules", mapOf("details" to accepted.toString()))
    }

    override fun trackGuestEdit(guest: Reservation.GuestRelation, newGuest: Boolean) {
        tracker.logBundleEvent(
            when(guest) {
                // Only the secondary guest separates adding from editing; every other relation,
                // new or not, is logged as edit_guest_1.
                Reservation.GuestRelation.GUEST_SECONDARY -> if(newGuest) "add_guest_2" else "edit_guest_2"
                else -> "edit_guest_1"
            }
        )
    }

    override fun trackEditInvoiceAddress() {
        tracker.logBundleEvent("edit_invoice_address")
    }

    override fun trackViewDetails(balance: ReservationDetailedBalance, guaranteeNeeded: Boolean) {
        tracker.trackEvent("return_checkin_view_details", buildMap {
            put("balance_action",
                if(balance.hasAmountDue()) "pay"
                else if(guaranteeNeeded) "guarantee"
                else "none")
            // The amount goes in as its string form, and a null currency code goes in as an empty
            // string.
            put("value", balance.getAmountDue().toString())
            put("currency", balance.currencyCode.orEmpty())
        }
        )
    }

    override fun trackViewTalraTo() {
        tracker.logBundleEvent("view_house_rules")
    }

    override fun trackAcceptRoom(reason: RecommendedRoomReason) {
        tracker.trackEvent(
            "return_checkin_room_popup_accept_room",
            mapOf("reason" to reason.analyticsKey)
        )
    }

    override fun trackSuggestedRoom(reason: RecommendedRoomReason) {
        tracker.trackEvent(
            "return_checkin_room_popup_suggested_room",
            mapOf("reason" to reason.analyticsKey)
        )
    }
}
