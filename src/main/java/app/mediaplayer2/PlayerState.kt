/*
 * Player playback states, from undetermined through playing and paused, plus Chromecast.
 */
package app.mediaplayer2

enum class PlayerState {
    UNDETERMINED,
    READY,
    PLAYING,
    PAUSED,
    CHROMECAST
}
