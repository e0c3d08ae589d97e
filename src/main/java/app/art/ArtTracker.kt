/*
 * Contract for reporting an art item view, with an optional screen category.
 */
package app.art

import screen.ScreenCategory

interface ArtTracker {
    fun trackArtView(artItemId: String, screenCategory: ScreenCategory?)
}
