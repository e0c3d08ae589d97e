/*
 * Renders the room selection-type step and connects its view models to the navigation actions. The
 * composable gets a flow view model from the hosting fragment and a step view model from the local
 * store owner. It collects both states with lifecycle awareness and seeds the step model from the
 * flow's floor state. Five coroutines pass flow errors to the step model and relay the step's
 * events, refresh, navigation and message signals to the actions. The step state then chooses
 * between loading content with placeholder data, data content, or a full-screen error.
 */
package selectiontype.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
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
import app.di5.PresentationComponentProvider
import app.keycard.viewmodel.launchOnCreate
import app.theme2.AppTheme
import app.ui.error2.showFullScreenError
import app.ui.extensions.collectNonNull
import uistate.FloorUiState
import kotlinx.coroutines.launch
import selectroom.actions.SelectRoomActions
import selectiontype.SelectRoomSelectionTypeViewModel
import selectroom.SelectRoomFlowViewModel
import selectroom2.SelectRoomState

@Composable
fun SelectRoomSelectionTypeScreen(
    actions: SelectRoomActions,
    // Scoped to the fragment that hosts this composition.
    viewModel: SelectRoomFlowViewModel = run {
        // The composition must sit inside a FragmentContainerView that holds a fragment; otherwise
        // fragment is null and the !! below throws.
        val fragment = (LocalView.current.ancestors.firstOrNull { it is FragmentContainerView } as? FragmentContainerView)
            ?.getFragment<Fragment>()
        ViewModelProvider(
            fragment!!,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // The factory ignores modelClass. The provider only calls it when the
                    // fragment's store has no SelectRoomFlowViewModel yet, so recompositions reuse
                    // the stored instance.
                    return PresentationComponentProvider.getPresentationComponent().selectRoomFlowViewModel() as T
                }
            }
        )[SelectRoomFlowViewModel::class.java]
    }
) {
    // The step model is stored in the local owner rather than the fragment, so its lifetime
    // follows that owner.
    val viewModelStoreOwner = LocalViewModelStoreOwner.current!!

    val selectionTypeViewModel = ViewModelProvider(
        viewModelStoreOwner,
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return PresentationComponentProvider.getPresentationComponent().selectRoomSelectionTypeViewModel() as T
            }
        }
    )[SelectRoomSelectionTypeViewModel::class.java]

    val roomState = viewModel.uiStateFlow.collectAsStateWithLifecycle()
    val selectionTypeState = selectionTypeViewModel.state.collectAsStateWithLifecycle()
    val lifecycleOwner = LocalLifecycleOwner.current

    // The floor state is read during composition here and passed in.
    launchOnCreate(lifecycleOwner, getRoomState(roomState)) {

        // The floor state is read again inside the block, and init is skipped while it is still
        // null.
        val state = getRoomState(roomState)
        if (state != null) {
            selectionTypeViewModel.init(state)
        }

        // Each collector runs in its own child coroutine so one suspended collection does not
        // block the others.
        launch {
            viewModel.errorFlow.collectNonNull { errorDisplay ->
                selectionTypeViewModel.onError(errorDisplay)
            }
        }

        launch {
            selectionTypeViewModel.events.collectNonNull { event ->
                actions.navigateDestination(event)
            }
        }

        launch {
            selectionTypeViewModel.refresh.collectNonNull {
                actions.back()
            }
        }

        launch {
            selectionTypeViewModel.navigation.collectNonNull { event ->
                actions.completeStep(event)
            }
        }

        launch {
            selectionTypeViewModel.message.collectNonNull { event ->
                actions.confirmRoomNumber(event)
            }
        }
    }
    Surface(
        modifier = Modifier
            .fillMaxWidth(),
        color = AppTheme.colors.background,
    ) {

        // Reading the value in composition subscribes this branch to step state changes.
        when (val state = getSelectionTypeState(selectionTypeState)) {
            is SelectRoomState.Loading -> {
                // Loading still draws the normal layout, filled with placeholder data and flagged
                // as loading.
                SelectRoomSelectionTypeContent(
                    onEvent = { event ->
                        selectionTypeViewModel.onEvent(event)
                    },
                    display = state.placeholderData,
                    isLoading = true
                )
            }

            is SelectRoomState.Data -> {
                SelectRoomSelectionTypeContent(
                    onEvent = { event ->
                        selectionTypeViewModel.onEvent(event)
                    },
                    display = state,
                    isLoading = false
                )
            }

            is SelectRoomState.Error -> {
                showFullScreenError(
                    error = state.errorDisplay
                )
            }

            else -> {}
        }
    }
}

/**
 * Returns the current value at call time, which is null until the flow view model has a floor
 * state.
 */
private fun getRoomState(
    roomStateValue: State<FloorUiState?>
): FloorUiState? {
    return roomStateValue.value
}

private fun getSelectionTypeState(
    userStateValue: State<SelectRoomState>
): SelectRoomState {
    return userStateValue.value
}
