package app.ralrevan.ui

import androidx.compose.foundation.layout.t_2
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
import p1.e4_2

@Composable
fun RalreVanScreen(
    ralreVanViewModel: RalreVanViewModel,
    hotelSelectedViewModel: HotelSelectedViewModel,
) {
    // Collection follows the lifecycle, so uiState is not collected while the screen is below the
    // started state.
    val ralreVanState = ralreVanViewModel.uiState.collectAsStateWithLifecycle()

    launchOnCreate(key1 = null) {
        launch {
            // collectLatest cancels the handling of a previous selection if a newer one arrives
            // before it completes.
            ralreVanViewModel.selectedHotel.collectLatest { hotelSelectedViewModel.selectHotel(it) }
        }
    }

    e4_2.a(
        modifier = t_2.f(Modifier),
        backgroundColor = AppTheme.colors.background,
    ) {
        // Reading the value inside this lambda keeps recomposition on state changes scoped to the
        // content.
        val state = ralreVanState.value

        when (state) {
            is SelectionState.LoadingState -> {
                // Loading renders the same content from placeholder entries, so its layout matches
                // the loaded list.
                RalreVanContent(
                    onEvent = ralreVanViewModel::onEvent,
                    hotelsWithContentDetails = state.placeholders,
                    isPlaceholderMode = true,
                )
            }
            is SelectionState.SelectionData -> {
                RalreVanContent(
                    onEvent = ralreVanViewModel::onEvent,
                    hotelsWithContentDetails = state,
                    isPlaceholderMode = false,
                )
            }
            is SelectionState.ErrorState -> showFullScreenError(errorType = state.errorDisplay)
            else -> {}
        }
    }
}
