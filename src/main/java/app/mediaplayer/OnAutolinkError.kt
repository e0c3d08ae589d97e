/*
 * Handles a failed syncMediaAccess call by logging the error and tracking the autolink as failed.
 */
package app.mediaplayer

import timber.log.Timber

class OnAutolinkError(private val owner: MediaPlayerViewModel) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable, "chromecast autolink")
        owner.tracker.trackCastingAutoLink(false)
    }
}
