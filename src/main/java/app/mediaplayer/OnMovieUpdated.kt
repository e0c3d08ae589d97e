/*
 * Stores an updated movie's id as the owner's last media id.
 */
package app.mediaplayer

import media2.MediaMovie

class OnMovieUpdated(
    private val owner: MediaPlayerViewModel
) : (MediaMovie) -> Unit {
    override fun invoke(movie: MediaMovie) {
        owner.setLastMediaId(id = movie.id)
    }
}
