/*
 * Contract for reporting screen views by category and class, plus become-citizen and settings
 * events.
 */
package app.screen.tracking

import app.profile.navigation.HomeDestination
import screen.ScreenCategory

interface ScreenTracker {

    fun trackScreen(
        screenCategory: ScreenCategory,
        className: String,
    )

    fun trackBecomeCitizen(source: HomeDestination)
    fun trackSettings()
}
