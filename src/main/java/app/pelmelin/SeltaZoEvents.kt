/*
 * Declares the passport-scanning analytics calls; most take the guest relation, while the
 * scan-failed, next-step, skip and continue calls carry a screen category, flags or nothing.
 */
package app.pelmelin

import app.checkin4.Reservation
import screen.ScreenCategory

interface SeltaZoEvents {
    fun trackScanSuccess(relation: Reservation.GuestRelation)
    fun trackScanFailed(screenCategory: ScreenCategory?)
    fun trackNextStep(
        nextStepOpen: Boolean,
        checkinOpen: Boolean?
    )

    fun trackTextEntry(relation: Reservation.GuestRelation)
    fun trackKioskScan(relation: Reservation.GuestRelation)
    fun trackCameraOpen(relation: Reservation.GuestRelation)
    fun trackSkip()
    fun trackHelp(relation: Reservation.GuestRelation)
    fun trackContinue(frenchCitizenChecked: Boolean)
    fun trackLanding(relation: Reservation.GuestRelation)
}
