/*
 * Implements MobileKeyAnalytics by sending the check-in screen through RoleTracking and every
 * other event through Tracker, using the constant names and screen values held in the companion.
 * No state is kept beyond the two injected trackers, so the calls are independent and need no
 * order.
 */
package app.mobilekey.analytics

import app.analytics.Tracker
import app.checkin4.Reservation
import app.obletec.RoleTracking
import screen.ScreenCategory

class MobileKeyAnalyticsTracker(
    private val tracker: Tracker,
    private val screenTracker: RoleTracking
) : MobileKeyAnalytics {
    
    companion object {
        object EventName {
            const val CHECKIN_SUCCESS_WITH_PASSPORT = "checkin_success_with_passport"
            const val MOBILE_KEY_SUCCESS = "mobile_key_success"
            const val MOBILE_KEY_CREATE_ATTEMPTS = "mobile_key_create_attempts"
            const val CREATE_MOBILE_KEY_FAILED = "Create MobileKey - failed"
        }
        
        object Screen {
            const val SCREEN_CLASS = "checkinMobileKeySuccessFragment"
            const val TITLE = "Checkin - mobile key"
        }
    }
    
    /**
     * The title is passed as screenName and the fragment-class constant as label, together with
     * the guest relation.
     */
    override fun trackCheckinMobileKey(relation: Reservation.GuestRelation) {
        screenTracker.trackRole(
            screenName = Screen.TITLE,
            label = Screen.SCREEN_CLASS,
            relation = relation
        )
    }
    
    override fun trackCheckinWithPassport() {
        tracker.trackEvent(EventName.CHECKIN_SUCCESS_WITH_PASSPORT)
    }
    
    /**
     * The count is sent as a string, e.g. 3 becomes {"attempts": "3"}.
     */
    override fun trackCreateAttempts(attempts: Int) {
        tracker.trackEvent(
            EventName.MOBILE_KEY_CREATE_ATTEMPTS,
            mapOf("attempts" to attempts.toString())
        )
    }
    
    override fun trackMobileKeySuccess() {
        tracker.trackEvent(EventName.MOBILE_KEY_SUCCESS)
    }
    
    /**
     * A null category sends the event without a category.
     */
    override fun trackCreateFailed(screenCategory: ScreenCategory?) {
        tracker.trackEvent(
            EventName.CREATE_MOBILE_KEY_FAILED,
            screenCategory?.let { mapOf("category" to it.value) }.orEmpty()
        )
    }
}
