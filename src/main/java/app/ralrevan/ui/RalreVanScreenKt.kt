/*
 * Fills the screen with content driven by RalreVanViewModel's UI state. Loading shows placeholders
 * with searchActive true, data shows the state itself with searchActive false, and an error shows
 * a full-screen error view. Separately, each hotel that RalreVanViewModel emits as selected is
 * handed to HotelSelectedViewModel.
 */
package app.ralrevan.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.keycard.viewmodel.launchOnCreate
import app.theme2.AppTheme
import app.ui.error2.showFullScreenError
import hotel.filter.SelectionState
import ralrevan.HotelSelectedViewModel
import ralrevan.RalreVanViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@Composable
fun RalreVanScreen(
    ralreVanViewModel: RalreVanViewModel,
    hotelSelectedViewModel: HotelSelectedViewModel,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so
    // updates pause in the background.
    val ralreVanState = ralreVanViewModel.uiState.collectAsStateWithLifecycle()

    LocalLifecycleOwner.current.launchOnCreate(key = null) {
        launch {
            // collectLatest cancels a still-running selectHotel call when a newer hotel is
            // emitted.
            ralreVanViewModel.selectedHotel.collectLatest { hotelSelectedViewModel.selectHotel(it) }
        }
    }

    Surface(
        modifier = Modifier.fillMaxSize(),
        color = AppTheme.colors.background,
    ) {
        val state = ralreVanState.value

        // Any other state type leaves the surface empty.
        when (state) {
            is SelectionState.Loading -> {
                RalreVanContent(
                    onEvent = ralreVanViewModel::onEvent,
                    display = state.placeholders,
                    searchActive = true,
                )
            }
            is SelectionState.Data -> {
                RalreVanContent(
                    onEvent = ralreVanViewModel::onEvent,
                    display = state,
                    searchActive = false,
                )
            }
            is SelectionState.Error -> showFullScreenError(errorDisplay = state.errorDisplay)
            else -> {}
        }
    }
}
