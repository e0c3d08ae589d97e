/*
 * Contract for a single mobile key unlock analytics event.
 */
package app.mobilekey.analytics

interface MobileKeyUnlockAnalytics {
    fun trackUnlock()
}
