/*
 * Declares analytics calls for per-day housekeeping toggles and the landing screen.
 */
package app.housekeeping.tracking

interface HousekeepingTracker {
    fun trackDayToggle(dayAfterFirstNight: Int)
    fun trackToggleAll()
    fun trackLanding()
    fun trackLandingScreen()
}
