/*
 * Declares a single call that returns a MobileKeyUnlockAnalytics value as provider state.
 */
package housekeeping.provider

import app.mobilekey.analytics.MobileKeyUnlockAnalytics

interface HousekeepingProvider {
    fun getProviderState(): MobileKeyUnlockAnalytics
}
