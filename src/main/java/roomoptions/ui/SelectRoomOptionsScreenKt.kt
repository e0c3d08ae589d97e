/*
 * Builds a room-options screen that links two view models: a flow view model taken from the
 * hosting fragment and an options view model from the composition's store owner. Flow state, once
 * present, is passed to the options view model's init. Attributes the options view model emits are
 * pushed back into the flow view model as filters. Events from the options view model make the
 * screen call actions.back(). The scaffold body is drawn from the options state, and a loading
 * state shows its placeholder data.
 */
package roomoptions.ui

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
import app.roomoptions.viewmodel.SelectRoomOptionsViewModel
import app.theme2.AppTheme
import app.ui.extensions.collectNonNull
import components.AppScaffold
import kotlinx.coroutines.launch
import selectroom.actions.SelectRoomActions
import selectroom.SelectRoomFlowViewModel
import selectroom.state.FilterListState

@Composable
fun SelectRoomOptionsScreen(actions: SelectRoomActions) {
    // The flow view model lives in the fragment that hosts this composition.
    val fragment = (LocalView.current.ancestors
        .firstOrNull { it is FragmentContainerView } as? FragmentContainerView)
        ?.getFragment<Fragment>()!!

    // Keyed on the fragment, so any caller in that fragment that asks for SelectRoomFlowViewModel
    // gets the same instance, and the factory runs only when none is stored yet.
    val flowVewModel = ViewModelProvider(
        fragment,
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                PresentationComponentProvider.getPresentationComponent().selectRoomFlowViewModel() as T
        }
    )[SelectRoomFlowViewModel::class.java]

    val viewModelStoreOwner = LocalViewModelStoreOwner.current!!

    // Scoped to the local store owner rather than the fragment, so this view model can outlive or
    // differ from the flow one.
    val optionsViewModel = ViewModelProvider(
        viewModelStoreOwner,
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                PresentationComponentProvider.getPresentationComponent().selectRoomOptionsViewModel() as T
        }
    )[SelectRoomOptionsViewModel::class.java]

    val roomOptions by flowVewModel.uiStateFlow.collectAsStateWithLifecycle()

    val state by optionsViewModel.state.collectAsStateWithLifecycle()

    launchOnCreate(LocalLifecycleOwner.current, roomOptions) {
        // When the flow state is null, init is skipped but both collectors below still start.
        roomOptions?.let {
            optionsViewModel.init(it)
        }

        launch {
            optionsViewModel.events.collectNonNull {
                actions.back()
            }
        }

        launch {
            optionsViewModel.attributes.collectNonNull(
                flowVewModel::setFilters
            )
        }
    }

    AppScaffold(
        modifier = Modifier.fillMaxSize(),
        backgroundColor = AppTheme.colors.background,
    ) {
        // Any state other than Data or Loading leaves the scaffold empty.
        when (val uiState = state) {
            is FilterListState.Data -> {
                SelectRoomOptionsContent(
                    onEvent = optionsViewModel::onEvent,
                    display = uiState,
                    enabled = false,
                )
            }

            is FilterListState.Loading -> {
                SelectRoomOptionsContent(
                    onEvent = optionsViewModel::onEvent,
                    display = uiState.placeholderData,
                    enabled = true,
                )
            }

            else -> Unit
        }
    }
}
