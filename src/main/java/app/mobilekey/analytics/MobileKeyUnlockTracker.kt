/*
 * Implements MobileKeyUnlockAnalytics by sending one constant-named unlock event through the
 * injected Tracker, with no parameters and no state.
 */
package app.mobilekey.analytics

import app.analytics.Tracker

class MobileKeyUnlockTracker(
    private val tracker: Tracker
) : MobileKeyUnlockAnalytics {
    
    companion object {
        object EventName {
            const val MOBILE_KEY_UNLOCK = "mobile_key_unlock"
        }
    }
    
    override fun trackUnlock() {
        tracker.trackEvent(EventName.MOBILE_KEY_UNLOCK)
    }
}
