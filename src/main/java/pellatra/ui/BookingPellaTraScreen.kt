/*
 * Renders the PellaTra booking step and connects its screen view model to the surrounding booking
 * flow. Two view models are built through the presentation component: a BookingFlowViewModel
 * scoped to the hosting fragment, and a BookingPellaTraViewModel from the nearest view model store
 * owner. The flow's state initialises the screen view model and flow errors are forwarded to it.
 * The screen's navigation events go to the coordinator, and its effects go back to the flow as
 * confirm data. The UI then switches on the screen's checkout state.
 */
package pellatra.ui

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
import app.checkout.CheckoutState
import app.di5.PresentationComponentProvider
import app.keycard.viewmodel.launchOnCreate
import app.navigation.FlowCoordinator
import app.theme2.AppTheme
import app.ui.error2.showFullScreenError
import app.ui.extensions.collectNonNull
import booking.flow.BookingFlowViewModel
import kotlinx.coroutines.launch
import pellatra.BookingPellaTraViewModel

@Composable
internal fun BookingPellaTraScreen(
    actions: FlowCoordinator,
) {
    // The booking flow view model is scoped to the fragment hosting this composable.
    val hostFragment = (
        LocalView.current.ancestors.firstOrNull { it is FragmentContainerView } as? FragmentContainerView
        )?.getFragment<Fragment>()
    // If no FragmentContainerView ancestor exists, this throws a NullPointerException, so the
    // composable must sit inside a fragment's view.
    val bookingFlowViewModel = ViewModelProvider(
        hostFragment!!,
        object : ViewModelProvider.Factory {
            // The cast is unchecked because the factory ignores modelClass and returns the
            // component's instance whatever class is requested.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                PresentationComponentProvider.getPresentationComponent().bookingFlowViewModel() as T
        },
    )[BookingFlowViewModel::class.java]
    // Taken from the nearest store owner, which need not be the host fragment, so its lifetime can
    // differ from the flow view model's.
    val viewModel = ViewModelProvider(
        LocalViewModelStoreOwner.current!!,
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                PresentationComponentProvider.getPresentationComponent().bookingPellaTraViewModel() as T
        },
    )[BookingPellaTraViewModel::class.java]

    val bookingState = bookingFlowViewModel.viewStateFlow.collectAsStateWithLifecycle()
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    LocalLifecycleOwner.current.launchOnCreate(bookingState.value) {
        // initVM is skipped while the flow state is still null.
        bookingState.value?.let { viewModel.initVM(it) }
        launch {
            // Each collector runs in its own coroutine, so a suspended collection does not block
            // the other two.
            bookingFlowViewModel.errorSharedEvents.collectNonNull(viewModel::onError)
        }
        launch {
            viewModel.events.collectNonNull(actions::navigateTo)
        }
        launch {
            viewModel.effects.collectNonNull(bookingFlowViewModel::setConfirmData)
        }
    }

    Surface(
        modifier = Modifier.fillMaxSize(),
        color = AppTheme.colors.background,
    ) {
        when (val state = uiState.value) {
            is CheckoutState.Loading -> BookingPellaTraContent(
                onEvent = viewModel::onEvent,
                display = state.placeholderData,
                isLoading = true,
            )

            is CheckoutState.Display -> BookingPellaTraContent(
                onEvent = viewModel::onEvent,
                display = state,
                isLoading = false,
            )

            is CheckoutState.Error -> showFullScreenError(errorDisplay = state.errorDisplay)
        }
    }
}
