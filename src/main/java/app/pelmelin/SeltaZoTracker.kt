/*
 * Reports passport-scanning analytics by routing each SeltaZoEvents call to one of two sinks:
 * guest-relation screens go through RoleTracking.trackRole with a fixed title and screen key,
 * while the scan-failed screen and plain events go straight to Tracker. No state is kept between
 * calls, so they may come in any order.
 */
package app.pelmelin

import app.analytics.Tracker
import app.checkin4.Reservation
import app.obletec.RoleTracking
import screen.ScreenCategory

class SeltaZoTracker(
    private val tracker: Tracker,
    private val screenTracker: RoleTracking
) : SeltaZoEvents {
    override fun trackScanSuccess(relation: Reservation.GuestRelation) {
        screenTracker.trackRole(
            "Passport scanning - success",
            "privaVanSuccess",
            relation
        )
    }

    /**
     * A null category passes null as the screen category value instead of failing.
     */
    override fun trackScanFailed(screenCategory: ScreenCategory?) {
        tracker.trackScreen(
            "Passport scanning - failed",
            screenCategory?.value
        )
    }

    /**
     * next_step_open becomes yes or no, while details is checkinOpen.toString(), so true gives
     * "true" and null gives "null".
     */
    override fun trackNextStep(nextStepOpen: Boolean, checkinOpen: Boolean?) {
        tracker.trackEvent(
            "passport_scanning_landing",
            mapOf(
                "next_step_open" to if (nextStepOpen) "yes" else "no",
                "details" to checkinOpen.toString()
            )
        )
    }

    override fun trackTextEntry(relation: Reservation.GuestRelation) {
        screenTracker.trackRole(
            "Passport scanning - text details entry", "privaVanInput", relation
        )
    }

    override fun trackKioskScan(relation: Reservation.GuestRelation) {
        screenTracker.trackRole(
            "Passport scanning - scan at kiosk",
            "privaVanSkipConfirmation",
            relation
        )
    }

    override fun trackCameraOpen(relation: Reservation.GuestRelation) {
        screenTracker.trackRole(
            "Passport scanning - camera",
            "privaVanCameraFragment",
            relation
        )
    }

    /**
     * Sent without a parameter map.
     */
    override fun trackSkip() {
        tracker.trackEvent("skip_passport_scan")
    }

    override fun trackHelp(relation: Reservation.GuestRelation) {
        screenTracker.trackRole(
            "Passport scanning - help", "privaVanHelp", relation
        )
    }

    /**
     * Sends one of two event names: true gives passport_scan_skip_french_citizen, false gives
     * passport_scan_continue.
     */
    override fun trackContinue(frenchCitizenChecked: Boolean) {
        tracker.trackEvent(if (frenchCitizenChecked) "passport_scan_skip_french_citizen" else "passport_scan_continue")
    }

    override fun trackLanding(relation: Reservation.GuestRelation) {
        screenTracker.trackRole("Passport scanning - landing", "privaVanLanding", relation)
    }
}
