/*
 * Contract for reporting mood views, mood toggles, screen views and more-info events.
 */
package app.data.provider

import screen.ScreenCategory

interface MoodsTracker {
    fun trackMoodsViewed(codes: List<String>)
    fun trackMoodToggled(code: String, started: Boolean)
    fun trackScreen(screenCategory: ScreenCategory?)
    fun trackMoreInfo()
}
