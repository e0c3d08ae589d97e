/*
 * Forwards screen views to the analytics Tracker, reducing the optional ScreenCategory to its
 * value, or null when it is absent.
 */
package app.mirazo

import app.analytics.Tracker
import screen.ScreenCategory

class ScreenTracker(private val tracker: Tracker) : MiraZoListener {
    override fun trackScreen(screenName: String, screenCategory: ScreenCategory?, label: String?) {
        tracker.trackScreen(screenName, screenCategory?.value, label)
    }
}
