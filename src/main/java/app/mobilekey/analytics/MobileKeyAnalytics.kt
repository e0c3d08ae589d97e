/*
 * Contract for mobile key analytics: a check-in screen event tied to the guest relation, plus
 * success, passport check-in, attempt count and failure events.
 */
package app.mobilekey.analytics

import app.checkin4.Reservation
import screen.ScreenCategory

interface MobileKeyAnalytics {
    fun trackCheckinMobileKey(relation: Reservation.GuestRelation)
    fun trackMobileKeySuccess()
    fun trackCheckinWithPassport()
    fun trackCreateAttempts(attempts: Int)
    fun trackCreateFailed(screenCategory: ScreenCategory?)
}
