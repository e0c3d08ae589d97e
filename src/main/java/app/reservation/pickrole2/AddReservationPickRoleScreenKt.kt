/*
 * Renders the role-picking step of the add-reservation flow. It gets two view models from the
 * presentation component: a flow-level one kept in the hosting fragment's store, so it can be
 * shared across the flow, and a screen-level one kept in the local store owner. Once launched, it
 * feeds flow preview data into the screen model and passes dismiss, destination and
 * external-navigation events to FlowActions. The screen model's PickRoleState picks what is drawn.
 */
package app.reservation.pickrole2

import androidx.compose.foundation.layout.fillMaxSize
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
import app.di5.PresentationComponentProvider
import app.flow.FlowActions
import app.keycard.viewmodel.launchOnCreate
import app.reservation.flow2.AddReservationFlowViewModel
import app.reservation.pickrole.AddReservationPickRoleViewModel
import app.theme2.AppTheme
import app.ui.error2.showFullScreenError
import app.ui.extensions.collectNonNull
import kotlinx.coroutines.launch
import reservation.PickRoleState

@Composable
fun AddReservationPickRoleScreen(actions: FlowActions) {
    // The flow view model is scoped to the fragment hosting the surrounding FragmentContainerView.
    val parentFragment = (LocalView.current.ancestors.firstOrNull { it is FragmentContainerView } as? FragmentContainerView)
        ?.getFragment<Fragment>()!!
    // ViewModelProvider returns the instance already in the fragment's store when there is one.
    // The factory runs only on the first request, so every screen under that fragment gets the
    // same flow model.
    val flowViewModel = ViewModelProvider(parentFragment, object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            PresentationComponentProvider.getPresentationComponent().addReservationFlowViewModel() as T
    })[AddReservationFlowViewModel::class.java]

    // Fails with a null-pointer exception if no store owner is in composition.
    val viewModelStoreOwner = LocalViewModelStoreOwner.current!!
    val viewModel = ViewModelProvider(viewModelStoreOwner, object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            PresentationComponentProvider.getPresentationComponent().addReservationPickRoleViewModel() as T
    })[AddReservationPickRoleViewModel::class.java]

    val flowData by flowViewModel.previewStateFlow.collectAsStateWithLifecycle()
    val uiState by viewModel.state.collectAsStateWithLifecycle()

    val lifecycleOwner = LocalLifecycleOwner.current

    // Each collector below runs in its own child coroutine, so one suspended collection doesn't
    // block the others.
    launchOnCreate(lifecycleOwner, flowData) {
        viewModel.onBack()

        launch {
            // Each new preview value from the flow model triggers a reload of this screen's data.
            flowViewModel.previewStateFlow.collectNonNull(viewModel::loadData)
        }
        launch {
            viewModel.dismiss.collectNonNull {
                actions.onBack()
            }
        }
        launch {
            // Destinations chosen by the screen model are handed to the flow's navigator.
            viewModel.actions.collectNonNull(actions::navigateDestination)
        }
        launch {
            viewModel.navigation.collectNonNull {
                actions.navigateExternal(it)
            }
        }

    }

    Surface(
        modifier = Modifier.fillMaxSize(),
        color = AppTheme.colors.background,
    ) {

        // Copying the delegated state into a local value allows the smart casts in the branches.
        when (val state = uiState) {
            is PickRoleState.Loading -> {
                // Loading reuses the data layout with placeholder content, with isLoading set.
                AddReservationPickRoleContent(
                    onEvent = viewModel::onEvent,
                    display = state.placeholder,
                    isLoading = true
                )
            }

            is PickRoleState.Data -> {
                AddReservationPickRoleContent(
                    onEvent = viewModel::onEvent,
                    display = state,
                    isLoading = false
                )
            }

            is PickRoleState.Error -> {
                // An error replaces the content with a full-screen error view.
                showFullScreenError(
                    errorDisplay = state.errorDisplay
                )
            }
        }
    }
}
