/*
 * Renders the add-reservation screen and connects two view models: a flow view model held by the
 * hosting fragment and a screen view model from the composition's current view model store owner.
 * Coroutines started through launchOnCreate forward the screen view model's events to the
 * FlowActions callbacks and pass previews and requests to the flow view model. Each emission of
 * the flow's preview state re-initialises the screen view model. The collected UI state picks
 * name, code or full-screen error content.
 */
package addreservation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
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
import app.keycard.viewmodel.launchOnCreate
import app.ui.extensions.collectNonNull
import app.ui.error2.showFullScreenError
import app.di5.PresentationComponentProvider
import app.theme2.AppTheme
import app.flow.FlowActions
import app.reservation.flow2.AddReservationFlowViewModel
import reservation.add.AddReservationViewModel
import reservation.display2.BookingCodeState
import kotlinx.coroutines.launch

/**
 * Displays the add-reservation content that matches the current state and forwards
 * the view model's events to [actions].
 */
@Composable
fun AddReservationScreen(actions: FlowActions) {
    // Captured here so that launchOnCreate can tie the collectors below to this owner's lifecycle.
    val lifecycleOwner = LocalLifecycleOwner.current
    // The flow view model is scoped to the fragment that hosts this composable.
    val fragment = LocalView.current
        .ancestors
        .firstOrNull { it is FragmentContainerView }
        .let { it as? FragmentContainerView }
        ?.getFragment<Fragment>()!!

    // Ignores modelClass and always builds the flow view model, so the unchecked cast only holds
    // when this factory is asked for AddReservationFlowViewModel.
    val viewModelFactory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return PresentationComponentProvider.getPresentationComponent()
                .addReservationFlowViewModel() as T
        }
    }

    // Keyed by the fragment's store, so recompositions get back the same instance, and the factory
    // runs only when that store has none.
    val flowViewModel = ViewModelProvider(
        fragment,
        viewModelFactory,
    )[AddReservationFlowViewModel::class.java]

    // Needs a ViewModelStoreOwner in the composition: the !! throws when there is none.
    val viewModel = ViewModelProvider(
        LocalViewModelStoreOwner.current!!,
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return PresentationComponentProvider.getPresentationComponent()
                    .addReservationViewModel() as T
            }
        },
    )[AddReservationViewModel::class.java]

    // Collection runs only while the lifecycle is at least STARTED.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()

    launchOnCreate(
        lifecycleOwner = lifecycleOwner,
    ) {
        launch {
            // The emitted value is ignored, and every emission calls initVm again.
            flowViewModel.previewStateFlow.collect {
                viewModel.initVm()
            }
        }

        // Each collector gets its own child coroutine, because collecting a flow that never
        // completes would suspend there and the collectors after it would never start.
        launch {
            viewModel.refreshEvents.collectNonNull {
                actions.onBack()
            }
        }
        launch {
            viewModel.effects.collectNonNull { effect ->
                actions.navigateDestination(effect)
            }
        }
        launch {
            viewModel.navigationEvents.collectNonNull { host ->
                actions.navigateExternal(host)
            }
        }
        launch {
            viewModel.clearEvents.collectNonNull {
                actions.openEmail()
            }
        }
        launch {
            // Previews and requests go to the flow view model.
            viewModel.previews.collectNonNull { preview ->
                flowViewModel.setReservationPreview(preview)
            }
        }
        launch {
            viewModel.loadEvents.collectNonNull { request ->
                flowViewModel.setReservationRequest(request)
            }
        }
    }

    Surface(
        modifier = Modifier.fillMaxSize(),
        color = AppTheme.colors.transparent,
    ) {
        // Loading reuses the name content with its placeholder and isLoading set to true. Any
        // other state draws nothing.
        when (val state = uiState.value) {
            is BookingCodeState.Loading -> AddReservationNameContent(
                onEvent = viewModel::onEvent,
                display = state.placeholder,
                isLoading = true,
            )

            is BookingCodeState.Name -> AddReservationNameContent(
                onEvent = viewModel::onEvent,
                display = state,
                isLoading = false,
            )

            is BookingCodeState.Code -> AddReservationCodeContent(
                onEvent = viewModel::onEvent,
                display = state,
            )

            is BookingCodeState.Error -> showFullScreenError(
                errorDisplay = state.errorDisplay,
            )

            else -> Unit
        }
    }
}
