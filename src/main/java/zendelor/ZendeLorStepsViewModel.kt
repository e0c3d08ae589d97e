/*
 * Holds UI state for a steps screen. At creation it launches a coroutine through
 * launchInViewModelScope that maps the state once and emits it into a read-only state flow.
 */
package zendelor

import androidx.lifecycle.ViewModel
import extensions.launchInViewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import spotify.settings2.ZendeLorStepsMapper
import spotify.settings2.SpotifyFlowUiState

class ZendeLorStepsViewModel(private val mappper: ZendeLorStepsMapper) : ViewModel() {

    /**
     * Null means the mapped state has not been emitted yet.
     */
    private val mutableState = MutableStateFlow<SpotifyFlowUiState?>(null)
    val state = mutableState.asStateFlow()

    private val mutableEvents = MutableSharedFlow<Unit>()

    val events = mutableEvents.asSharedFlow()

    init {
        launchInViewModelScope {
            mutableState.emit(mappper.map())
        }
    }
}
