package viewmodel

import androidx.lifecycle.ViewModel
import app.ui.extensions.launchInViewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import mapper.spotify.ZendeLorStepTwoMapper
import model.spotify.ButtonModel
import model.spotify.ButtonStyle
import model.spotify.StepTwoState
import onboarding.display.ButtonEvent

/**
 * The second (last) step of the Spotify set-up: shows the mapper's content and turns the step's
 * events into closing the flow, opening Spotify or going back a step.
 */
class ZendeLorStepTwoViewModel(
    private val mapper: ZendeLorStepTwoMapper,
) : ViewModel() {

    /** Placeholders until the mapper's content arrives. */
    private val mutableState = MutableStateFlow<StepTwoState>(
        StepTwoState.Dialog(StepTwoState.Content("", "", ButtonModel("", false, ButtonStyle.Filled)))
    )
    val state = mutableState.asStateFlow()

    private val mutableCloseEvent = MutableSharedFlow<Unit>()
    val closeEvent = mutableCloseEvent.asSharedFlow()

    private val mutableNavigateSpotifyEvent = MutableSharedFlow<Unit>()
    val navigateSpotifyEvent = mutableNavigateSpotifyEvent.asSharedFlow()

    private val mutableNavigateBackEvent = MutableSharedFlow<Unit>()
    val navigateBackEvent = mutableNavigateBackEvent.asSharedFlow()

    init {
        launchInViewModelScope {
            mutableState.emit(mapper.map())
        }
    }

    fun onEvent(event: ButtonEvent) {
        launchInViewModelScope {
            when (event) {
                // Continuing from the last step ends the flow.
                ButtonEvent.ContinueEvent, ButtonEvent.CloseEvent -> mutableCloseEvent.emit(Unit)
                ButtonEvent.OpenSpotifyEvent -> mutableNavigateSpotifyEvent.emit(Unit)
                ButtonEvent.BackEvent -> mutableNavigateBackEvent.emit(Unit)
            }
        }
    }
}
