/*
 * Renders the floor-selection step of a room selection flow. A flow-level view model comes from
 * the enclosing fragment and a floor-level view model from the composition's store owner. The
 * flow's UI state is fed into the floor view model, whose one-shot events are forwarded to the
 * SelectRoomActions callbacks. The floor view model's state then picks content, a loading
 * placeholder or a full-screen error.
 */
package checkin.floor.ui

import selectroom.actions.SelectRoomActions
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import androidx.core.view.ancestors
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.checkin.floor.SelectRoomFloorViewModel
import app.di5.PresentationComponentProvider
import app.roomfloor.SelectRoomFloorState
import app.ui.error2.showFullScreenError
import app.keycard.viewmodel.launchOnCreate as LifecycleLaunchedEffect
import app.ui.extensions.collectNonNull as collectEvents
import kotlinx.coroutines.launch
import selectroom.SelectRoomFlowViewModel
import app.theme2.AppTheme

@Composable
fun SelectRoomFloorScreen(actions: SelectRoomActions) {
    val view = LocalView.current
    // The flow view model is scoped to the fragment that hosts this composition.
    val fragmentView = (view.ancestors.find { it is FragmentContainerView } as? FragmentContainerView)
        ?.getFragment<Fragment>()!!
    // The factory runs only when the owner's store has no SelectRoomFlowViewModel yet, so
    // recompositions reuse the stored instance instead of asking the presentation component again.
    val hostFragment = ViewModelProvider(fragmentView, object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return PresentationComponentProvider.getPresentationComponent()
                .selectRoomFlowViewModel() as T
        }
    })[SelectRoomFlowViewModel::class.java]
    val viewModelStoreOwner = LocalViewModelStoreOwner.current!!
    // This one is stored under the nearest LocalViewModelStoreOwner, not the fragment, so its
    // lifetime can differ from the flow view model's; a null owner throws.
    val flowViewModel = ViewModelProvider(viewModelStoreOwner, object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return PresentationComponentProvider.getPresentationComponent()
                .selectRoomFloorViewModel() as T
        }
    })[SelectRoomFloorViewModel::class.java]
    val latestUiState by hostFragment.uiStateFlow.collectAsStateWithLifecycle()

    val uiState = flowViewModel.state.collectAsStateWithLifecycle()

    // latestUiState is a key here; while it is still null, initialize is skipped but the four
    // event collectors below are launched anyway.
    LifecycleLaunchedEffect(LocalLifecycleOwner.current, latestUiState) {
        latestUiState?.also { flowViewModel.initialize(it) }

        launch {
            flowViewModel.backFlow.collectEvents { actions.back() }
        }

        launch {
            flowViewModel.effectFlow.collectEvents(actions::navigateDestination)
        }

        launch {
            flowViewModel.stepFlow.collectEvents { actions.completeStep(it) }
        }

        launch {
            flowViewModel.roomNumberFlow.collectEvents {
                actions.confirmRoomNumber(it)
            }
        }
    }

    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = AppTheme.colors.background
    ) {
        // Loading draws the same content from placeholderData with loading set, so the layout
        // matches the data state; any other state leaves the Surface empty.
        when (val state = uiState.value) {
            is SelectRoomFloorState.Data -> {
                selectRoomFloorContent(
                    onEvent = flowViewModel::onEvent,
                    state = state,
                    loading = false
                )
            }

            is SelectRoomFloorState.Loading -> {
                selectRoomFloorContent(
                    onEvent = flowViewModel::onEvent,
                    state = state.placeholderData,
                    loading = true
                )
            }

            is SelectRoomFloorState.Error -> {
                showFullScreenError(
                    errorDisplay = state.errorDisplay
                )
            }

            else -> Unit
        }
    }
}
