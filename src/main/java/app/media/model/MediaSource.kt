/*
 * Models four kinds of media source, each holding a URL; only Static also carries an optional
 * description.
 */
package app.media.model

sealed class MediaSource {

    data class Audio(val url: String) : MediaSource()

    data class Video(val url: String) : MediaSource()

    data class Animated(val url: String) : MediaSource()

    data class Static(val url: String, val description: String?) : MediaSource()
}
