/*
 * Turns media player actions into analytics calls on one Tracker and keeps no state. Button
 * presses, channel steps, volume and Spotify privacy taps become bare bundle events. Playback
 * start and casting auto-link send events with parameter maps. The player screen and the Spotify
 * privacy screens are reported as screen views.
 */
package app.tracking.media

import app.analytics.Tracker
import screen.ScreenCategory
import com.ralretia.app.domain.media.model.keep.MediaType
import media2.MediaControl

private const val EVENT_MEDIA_CONTROL_PLAY = "media_control_play"
private const val EVENT_MEDIA_CONTROL_PAUSE = "media_control_pause"
private const val EVENT_MEDIA_CONTROL_FORWARD = "media_control_forward"
private const val EVENT_MEDIA_CONTROL_REWIND = "media_control_rewind"
private const val EVENT_MEDIA_CONTROL_MUTE = "media_control_mute"
private const val EVENT_MEDIA_CONTROL_UNMUTE = "media_control_unmute"
private const val EVENT_MEDIA_CONTROL_POWER_OFF = "media_control_power_off"
private const val EVENT_MEDIA_CONTROL_SUBTITLE_TOGGLE = "media_control_subtitle_toggle"
private const val EVENT_MEDIA_CONTROL_LANGUAGE_TOGGLE = "media_control_language_toggle"
private const val EVENT_MEDIA_CONTROL_PREVIOUS_CHANNEL = "media_control_previous_channel"
private const val EVENT_MEDIA_CONTROL_NEXT_CHANNEL = "media_control_next_channel"
private const val EVENT_MEDIA_CONTROL_VOLUME = "media_control_volume"
/**
 * Used as the screen category for both Spotify privacy screens, not as an event name.
 */
private const val EVENT_CATEGORY_MEDIA = "media"
private const val EVENT_SPOTIFY_PRIVACY_CHECK = "Spotify - Check privacy settings"
private const val EVENT_SPOTIFY_PRIVACY_CHANGE = "Spotify - Change privacy settings - 1"
private const val EVENT_SPOTIFY_PRIVACY_IMAGE = "spotify_privacy_tap_image"
private const val EVENT_SPOTIFY_PRIVACY = "spotify_privacy_settings"
private const val EVENT_MEDIA_CASTING_AUTO_LINK = "media_casting_auto_link"

class MediaControlTracker(private val tracker: Tracker) :
    MediaControlTracking {

    override fun trackButtonPress(button: MediaControl) {
        // The when is an expression with no else branch, so a new MediaControl value fails to
        // compile until it gets an event name here; POWER maps to media_control_power_off.
        val name = when (button) {
            MediaControl.SUBTITLES -> EVENT_MEDIA_CONTROL_SUBTITLE_TOGGLE
            MediaControl.AUDIO -> EVENT_MEDIA_CONTROL_LANGUAGE_TOGGLE
            MediaControl.PLAY -> EVENT_MEDIA_CONTROL_PLAY
            MediaControl.PAUSE -> EVENT_MEDIA_CONTROL_PAUSE
            MediaControl.FORWARD -> EVENT_MEDIA_CONTROL_FORWARD
            MediaControl.BACKWARD -> EVENT_MEDIA_CONTROL_REWIND
            MediaControl.MUTE -> EVENT_MEDIA_CONTROL_MUTE
            MediaControl.UNMUTE -> EVENT_MEDIA_CONTROL_UNMUTE
            MediaControl.POWER -> EVENT_MEDIA_CONTROL_POWER_OFF
        }
        // Logged without parameters, so the PLAY button event shares its name with trackPlay's
        // event but carries no title, type or category.
        tracker.logBundleEvent(name)
    }

    override fun trackPlay(title: String, mediaType: MediaType, genre: String?) {
        // MOVIE and CHANNELM both report as movie, and any other type reports an empty string.
        val type = when (mediaType) {
            MediaType.TV -> "tv"
            MediaType.RADIO -> "radio"
            MediaType.MOVIE, MediaType.CHANNELM -> "movie"
            else -> ""
        }
        // A null genre becomes an empty string, so every key is always present; for example
        // trackPlay("News", MediaType.TV, null) sends name=News, type=tv and an empty category.
        trackMediaControl(title, type, genre.orEmpty())
    }

    private fun trackMediaControl(title: String, type: String, genre: String) {
        tracker.trackEvent(
            EVENT_MEDIA_CONTROL_PLAY,
            mapOf("name" to title, "type" to type, "category" to genre)
        )
    }

    override fun trackNextChannel() {
        tracker.logBundleEvent(EVENT_MEDIA_CONTROL_NEXT_CHANNEL)
    }

    override fun trackPreviousChannel() {
        tracker.logBundleEvent(EVENT_MEDIA_CONTROL_PREVIOUS_CHANNEL)
    }

    /**
     * The screen name is fixed, and a null screenCategory is passed on as null rather than
     * replaced.
     */
    override fun trackPlayerScreen(screenCategory: ScreenCategory?) {
        tracker.trackScreen(
            "Media - player",
            screenCategory?.name
        )
    }

    override fun trackVolume(volume: Int) {
        tracker.logBundleEvent(EVENT_MEDIA_CONTROL_VOLUME)
    }

    override fun trackSpotifyPrivacyCheck() {
        tracker.trackScreen(EVENT_SPOTIFY_PRIVACY_CHECK, EVENT_CATEGORY_MEDIA)
    }

    override fun trackSpotifyPrivacyChange() {
        tracker.trackScreen(EVENT_SPOTIFY_PRIVACY_CHANGE, EVENT_CATEGORY_MEDIA)
    }

    /**
     * Sends a single value parameter: success when true and failure when false.
     */
    override fun trackCastingAutoLink(success: Boolean) {
        tracker.trackEvent(
            EVENT_MEDIA_CASTING_AUTO_LINK,
            mapOf("value" to if (success) "success" else "failure")
        )
    }

    override fun trackPrivacyImageTap() {
        tracker.logBundleEvent(EVENT_SPOTIFY_PRIVACY_IMAGE)
    }

    override fun trackPrivacySettings() {
        tracker.logBundleEvent(EVENT_SPOTIFY_PRIVACY)
    }
}
