/*
 * Inflates the media player view in a real activity and records what it passes to its volume and
 * control callbacks. One test binds a volume of 99 to the expanded player's volume row, then
 * clicks up twice, down once and the icon. It expects volume values capped at 100 and a single
 * mute action. The other test shows a paused display and clicks the play/pause buttons of both the
 * expanded and the minimized player, and each click must ask to play.
 */
package com.ralretia.app.presentation.ui.media.player

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.mediaplayer2.MediaPlayerDisplay
import app.mediaplayer2.MediaPlayerVolumeDisplay
import app.mediaplayer2.PlayerState
import app.ui.binding.MediaPlayerBinding
import com.ralretia.app.R
import com.ralretia.app.domain.media.model.keep.MediaType
import media2.MediaControl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The TV remote (J94): the expanded player's volume steps and mute reach the player's callbacks. */
@RunWith(RobolectricTestRunner::class)
class MediaPlayerVolumeTest {

    @Test
    fun `volume steps stop at 100 and the icon mutes`() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // attachToRoot is false, so the frame only supplies layout parameters, and root is the
        // player view itself.
        val player = MediaPlayerBinding.inflate(activity.layoutInflater, FrameLayout(activity), false).root
        val volumes = mutableListOf<Int>()
        val actions = mutableListOf<MediaControl>()
        player.onVolumeChanged = { volumes += it }
        player.onControlAction = { actions += it }

        // The volume row sits inside the expanded player's own binding.
        val volume = player.viewBinding.maximizedContainer.viewBinding.volumeContainer
        volume.bind(MediaPlayerVolumeDisplay(99, false))
        val up = volume.findViewById<View>(R.id.room_control_first_control)
        val down = volume.findViewById<View>(R.id.room_control_second_control)
        // Worked steps: 99 up gives 100, up again stays at 100, and down gives 99, matching the
        // list checked below.
        up.performClick()
        up.performClick()
        down.performClick()
        volume.findViewById<View>(R.id.room_control_icon_view).performClick()

        // The icon click adds nothing to the volumes and only emits MUTE.
        assertEquals(listOf(100, 100, 99), volumes)
        assertEquals(listOf(MediaControl.MUTE), actions)
    }

    @Test
    fun `play pause on a paused display plays`() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val player = MediaPlayerBinding.inflate(activity.layoutInflater, FrameLayout(activity), false).root
        val actions = mutableListOf<MediaControl>()
        player.onControlAction = { actions += it }
        // The display's state is PAUSED, so play/pause is expected to resolve to PLAY on both
        // buttons.
        player.showDisplay(MediaPlayerDisplay("News", MediaType.TV, null, "Now playing", PlayerState.PAUSED, null, null, true, false, false, false))

        // The expanded player's button and the minimized player's button.
        player.viewBinding.maximizedContainer.viewBinding.upButton.performClick()
        player.viewBinding.minimizedContainer.viewBinding.presetEnterButton.performClick()

        // Two clicks give two PLAY actions, one from each player size.
        assertEquals(listOf(MediaControl.PLAY, MediaControl.PLAY), actions)
    }
}
