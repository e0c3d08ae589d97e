/*
 * Tracks a successful autolink once syncMediaAccess has succeeded.
 */
package app.mediaplayer

class OnAutolinkSuccess(private val owner: MediaPlayerViewModel) : (Unit) -> Unit {
    override fun invoke(result: Unit) {
        owner.tracker.trackCastingAutoLink(true)
    }
}
