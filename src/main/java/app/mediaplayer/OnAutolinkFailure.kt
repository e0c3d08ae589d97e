/*
 * Handles a failed chromecast lookup in LinkCastingSuspend by logging it and tracking the autolink
 * as failed.
 */
package app.mediaplayer

import timber.log.Timber

class OnAutolinkFailure(private val owner: MediaPlayerViewModel) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable, "chromecast autolink")
        owner.tracker.trackCastingAutoLink(false)
    }
}
