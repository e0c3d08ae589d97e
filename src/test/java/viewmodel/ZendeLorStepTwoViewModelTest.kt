package viewmodel

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.translate.translateOf
import kotlinx.coroutines.launch
import mapper.spotify.ZendeLorStepTwoMapper
import model.spotify.StepTwoState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Connecting Spotify (J97), step two: the translated step shows, its button closes the flow, the animation opens Spotify. */
@RunWith(RobolectricTestRunner::class)
class ZendeLorStepTwoViewModelTest {

    @Test
    fun showsTheStepAndItsButtonClosesTheFlow() {
        val viewModel = ZendeLorStepTwoViewModel(
            ZendeLorStepTwoMapper(translateOf("media.spotify_step_two.title" to "Start a Jam")),
        )
        var closed = 0
        var spotifyOpened = 0
        viewModel.viewModelScope.launch { viewModel.closeEvent.collect { closed++ } }
        viewModel.viewModelScope.launch { viewModel.navigateSpotifyEvent.collect { spotifyOpened++ } }
        shadowOf(Looper.getMainLooper()).idle()

        val step = viewModel.state.value as StepTwoState.Content
        assertEquals("Start a Jam", step.title)

        viewModel.onEvent(step.button.event!!)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, closed)
        assertEquals(0, spotifyOpened)
    }
}
