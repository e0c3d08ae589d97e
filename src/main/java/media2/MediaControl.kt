/*
 * Enumerates the playback and device commands a media control can issue.
 */
package media2

enum class MediaControl(){
    SUBTITLES,
    AUDIO,
    PLAY,
    PAUSE,
    FORWARD,
    BACKWARD,
    MUTE,
    UNMUTE,
    POWER
}
