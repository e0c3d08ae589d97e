/*
 * Renders the room-selection screen in Compose by tying two view models together: a flow-level one
 * scoped to the hosting fragment and a screen-level one scoped to the composition's view model
 * store owner. The flow state drives room loading in the screen model. The screen model's signal,
 * messages and room-selected streams go out to the actions and back into the flow model. The
 * screen model's state picks which content is drawn.
 */
package selectroom.view.ui

import androidx.compose.foundation.layout.fillMaxSize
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
import app.di5.PresentationComponentProvider
import app.keycard.viewmodel.launchOnCreate
import app.theme2.AppTheme
import app.tour.model.ViewState
import app.ui.error2.showFullScreenError
import app.ui.extensions.collectNonNull
import components.AppScaffold
import kotlinx.coroutines.launch
import selectroom.SelectRoomFlowViewModel
import selectroom.actions.SelectRoomActions
import app.selectroom.viewmodel.SelectRoomViewModel

@Composable
fun SelectRoomViewScreen(actions: SelectRoomActions) {
    // The flow view model is scoped to the fragment hosting this composition.
    val fragment = (LocalView.current.ancestors.firstOrNull { it is FragmentContainerView } as? FragmentContainerView)
        ?.getFragment<Fragment>()!!
    // Keyed on the fragment, so later recompositions get the existing instance; the factory runs
    // only when the fragment's store has none.
    val viewModel = ViewModelProvider(fragment, object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            PresentationComponentProvider.getPresentationComponent().selectRoomFlowViewModel() as T
    })[SelectRoomFlowViewModel::class.java]

    val viewModelStoreOwner = LocalViewModelStoreOwner.current!!
    // Scoped to the composition's store owner rather than the fragment; the !! above throws if no
    // owner is provided.
    val selectRoomVM = ViewModelProvider(viewModelStoreOwner, object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            PresentationComponentProvider.getPresentationComponent().roomSelectionViewModel() as T
    })[SelectRoomViewModel::class.java]

    val state by viewModel.uiStateFlow.collectAsStateWithLifecycle()
    val eventState by selectRoomVM.state.collectAsStateWithLifecycle()

    // A null flow state skips loading rooms, but the three collectors are still started.
    LocalLifecycleOwner.current.launchOnCreate(state) {
        state?.let {
            selectRoomVM.loadRooms(it)
        }
        launch {
            selectRoomVM.signal.collectNonNull { actions.back() }
        }
        launch {
            selectRoomVM.messages.collectNonNull { actions.navigateDestination(it) }
        }
        // Selected rooms are handed back to the flow view model.
        launch {
            selectRoomVM.roomSelected.collectNonNull(viewModel::selectView)
        }
    }
    AppScaffold(
        modifier = Modifier.fillMaxSize(),
        backgroundColor = AppTheme.colors.background
    ) {
        // Loading reuses the data content with placeholder data and a true flag; any other state
        // type draws nothing.
        when (val state = eventState) {
            is ViewState.Loading -> SelectRoomViewContent(selectRoomVM::onEvent, state.placeholderData, true)
            is ViewState.Data -> SelectRoomViewContent(selectRoomVM::onEvent, state, false)
            is ViewState.Error -> showFullScreenError(error = state.errorDisplay)
            else -> Unit
        }
    }
}
