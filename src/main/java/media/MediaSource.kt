/*
 * Closed set of media kinds: four carry a URL string, one carries an Int resource id.
 */
package media

sealed class MediaSource {
    data class Animated(val url: String) : MediaSource()

    data class Video(val url: String) : MediaSource()

    data class Audio(val url: String) : MediaSource()

    data class Static(val url: String) : MediaSource()
    data class LocalStatic(val resId: Int) : MediaSource()
}
