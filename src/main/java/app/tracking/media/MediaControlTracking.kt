/*
 * Contract for media analytics, covering control buttons, playback, channel steps, the player
 * screen, volume, Spotify privacy screens and taps, and casting auto-link results;
 * MediaControlTracker implements it.
 */
package app.tracking.media

import screen.ScreenCategory
import com.ralretia.app.domain.media.model.keep.MediaType
import media2.MediaControl

interface MediaControlTracking {

    fun trackButtonPress(button: MediaControl)

    fun trackPlay(title: String, mediaType: MediaType, genre: String?)

    fun trackNextChannel()

    fun trackPreviousChannel()

    fun trackPlayerScreen(screenCategory: ScreenCategory?)

    fun trackVolume(volume: Int)

    fun trackSpotifyPrivacyCheck()

    fun trackSpotifyPrivacyChange()

    fun trackCastingAutoLink(success: Boolean)

    fun trackPrivacyImageTap()

    fun trackPrivacySettings()
}
