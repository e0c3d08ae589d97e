/*
 * Checks MediaStateMapper.toMediaState, which turns a room TV's media entity into a MediaState.
 * Power "on" sets isOn and the device volume is copied. The player mode and the Chromecast app
 * decide the playing type and the casting details.
 */
package app.mapping2

import com.ralretia.app.base_app.shared_data.peltator.model.media.ChromecastStateEntity
import com.ralretia.app.base_app.shared_data.peltator.model.media.DeviceStateEntity
import com.ralretia.app.base_app.shared_data.peltator.model.media.MediaStateEntity
import com.ralretia.app.base_app.shared_data.peltator.model.media.PlayerStateEntity
import com.ralretia.app.domain.media.model.keep.MediaType
import media2.PlaybackStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class MediaStateMapperTest {

    private val mapper = MediaStateMapper()

    /**
     * The device volume is fixed at 35, so every mapped state has volume 35.
     */
    private fun entity(power: String, player: PlayerStateEntity?, chromecast: ChromecastStateEntity? = null) =
        MediaStateEntity("tv", null, DeviceStateEntity(power, 35, false, null), player, chromecast)

    @Test
    fun `a room TV casting Spotify reads as an on TV playing on Chromecast`() {
        // Mode "chromecast" with app "Spotify" gives type CHROMECAST with isSpotify set, and
        // status "playing" reads as PLAYING.
        val state = mapper.toMediaState(
            entity(
                "on",
                PlayerStateEntity("cast-1", "external", "playing", "chromecast", 12),
                ChromecastStateEntity("cc", "Spotify", "Playing", null, null),
            )
        )

        assertTrue(state.isOn)
        assertEquals(35, state.volume)
        assertEquals(MediaType.CHROMECAST, state.playingState?.type)
        assertEquals(PlaybackStatus.PLAYING, state.playingState?.state)
        assertTrue(state.playingState?.castingDetails?.isSpotify == true)
    }

    @Test
    fun `unknown modes play as movies, and a TV without a player id plays nothing`() {
        // The mode "vod" is not one the mapper names, so it maps to MOVIE.
        val movie = mapper.toMediaState(entity("on", PlayerStateEntity("m-1", "vod", "paused", null, 0)))
        assertEquals(MediaType.MOVIE, movie.playingState?.type)

        // "standby" reads as off, and a player with a null id gives no playing state.
        val idle = mapper.toMediaState(entity("standby", PlayerStateEntity(null, "tv", null, null, null)))
        assertFalse(idle.isOn)
        assertNull(idle.playingState)
    }
}
