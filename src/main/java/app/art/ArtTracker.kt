package app.art

import jf.ScreenCategory

interface ArtTracker {
    /**
     * screenCategory is nullable, so implementations must handle a missing category.
     */
    fun trackArtView(artItemId: String, screenCategory: ScreenCategory?)
}
