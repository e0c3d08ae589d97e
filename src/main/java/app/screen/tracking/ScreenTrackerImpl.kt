/*
 * Maps each screen category to a fixed screen name, then forwards screen views and two events to
 * the shared analytics tracker.
 */
package app.screen.tracking

import app.analytics.Tracker
import app.profile.navigation.HomeDestination
import screen.ScreenCategory

class ScreenTrackerImpl(
    private val tracker: Tracker,
) : ScreenTracker {

    override fun trackScreen(screenCategory: ScreenCategory, className: String) {
        // Because this when is an expression with no else branch, it must name every
        // ScreenCategory case.
        val newCategory = when (screenCategory) {
            ScreenCategory.BOOKING -> "Booking flow - landing"
            ScreenCategory.CONVENIENCE -> "Home"
            ScreenCategory.EXPERIENCE -> "Experience"
            ScreenCategory.MY_CM -> "My ralreTia"
        }

        // The mapped text becomes the screen name, and the raw category value and caller class are
        // sent as category and label.
        tracker.trackScreen(
            screenName = newCategory,
            screenCategory = screenCategory.value,
            label = className,
        )
    }

    override fun trackBecomeCitizen(source: HomeDestination) {
        tracker.trackEventOnce(
            "become_a_citizen",
            mapOf("source" to source.value),
        )
    }

    override fun trackSettings() {
        tracker.trackEvent("settings")
    }
}
