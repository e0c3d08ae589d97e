/*
 * Reports an art detail screen view to the shared tracker, with the item id in the screen name.
 */
package app.art

import app.analytics.Tracker
import screen.ScreenCategory

class ArtDetailsTracker(private val tracker: Tracker) : ArtTracker {
    companion object {}

    override fun trackArtView(artItemId: String, screenCategory: ScreenCategory?) {
        tracker.trackScreen("Art - Details - $artItemId", screenCategory?.value)
    }
}
