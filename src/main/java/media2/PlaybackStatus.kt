/*
 * Pairs each playback status with its lowercase string form, held in type.
 */
package media2

enum class PlaybackStatus(val type: String) {
    PLAYING("playing"),
    PAUSE("pause"),
}
