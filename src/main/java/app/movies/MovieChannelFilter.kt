/*
 * True when a movie's category starts with "channelM" in any case; a null category gives false.
 */
package app.movies

import media2.MediaMovie

class MovieChannelFilter {
    fun isChannelMovie(movie: MediaMovie): Boolean {
        return movie.category?.startsWith("channelM", ignoreCase = true) == true
    }

    companion object
}
