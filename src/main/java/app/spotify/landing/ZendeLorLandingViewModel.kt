/*
 * Drives a landing screen. On creation it replaces the idle default state with the mapper's output
 * and records a privacy-check tracking event. After that it turns each LandingAction into a
 * one-shot emission: Close requests a refresh through refreshSignalFlow, and Continue requests
 * navigation to the settings steps through navigationEventFlow.
 */
package app.spotify.landing

import androidx.lifecycle.ViewModel
import app.navigation2.NavigationDestination
import app.tracking.media.MediaControlTracking
import app.ui.extensions.launchInViewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import spotify.landing.LandingAction
import spotify.landing.ZendeLorLandingState
import spotify.landing.defaults.SpotifySettingsLandingDefaults
import spotify.landing.mapper.ZendeLorLandingDisplayMapper

class ZendeLorLandingViewModel(
    private val mapper: ZendeLorLandingDisplayMapper,
    private val tracker: MediaControlTracking,
) : ViewModel() {
    private val _state = MutableStateFlow(SpotifySettingsLandingDefaults.idleState)
    val state: StateFlow<ZendeLorLandingState> = _state.asStateFlow()

    /**
     * A default MutableSharedFlow has no replay, so a signal emitted while nothing collects is
     * dropped rather than delivered later.
     */
    private val _refreshSignalFlow = MutableSharedFlow<Unit>()
    val refreshSignalFlow: SharedFlow<Unit> = _refreshSignalFlow.asSharedFlow()

    private val _navigationEventFlow = MutableSharedFlow<NavigationDestination>()
    val navigationEventFlow: SharedFlow<NavigationDestination> = _navigationEventFlow.asSharedFlow()

    init {
        launchInViewModelScope {
            // Tracking runs only after the mapped state has been emitted.
            _state.emit(mapper.map())
            tracker.trackSpotifyPrivacyCheck()
        }
    }

    fun onEvent(event: LandingAction) {
        launchInViewModelScope {
            when (event) {
                LandingAction.CloseAction -> _refreshSignalFlow.emit(Unit)
                LandingAction.ContinueAction -> _navigationEventFlow.emit(NavigationDestination.SettingsSteps)
            }
        }
    }
}
