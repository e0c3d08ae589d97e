/*
 * Shows the booking payment options screen and connects two view models taken from the hosting
 * fragment: a flow-wide BookingFlowViewModel and a BookingPaymentOptionsViewModel. The flow view
 * state starts the payment view model. Its event flows then drive navigation through the
 * FlowCoordinator, and its options and errors are passed back to the flow model. The flow's
 * analytics events supply the booking id in return. The payment state decides what is rendered:
 * content, content while loading, or a full-screen error.
 */
package app.booking.paymentoptions2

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
import app.ui.extensions.collectNonNull
import app.booking.paymentoptions.BookingPaymentOptionsViewModel
import app.booking.payment.model.PaymentOptionsState
import app.di5.PresentationComponentProvider
import app.keycard.viewmodel.launchOnCreate
import app.navigation.FlowCoordinator
import app.theme2.AppTheme
import app.ui.error2.showFullScreenError
import booking.flow.BookingFlowViewModel
import kotlinx.coroutines.launch

@Composable
internal fun BookingPaymentOptionsScreen(actions: FlowCoordinator) {
    // The hosting fragment is the one of the nearest FragmentContainerView among the view's ancestors
    val bookingFlowFragment = (LocalView.current.ancestors
        .firstOrNull { it is FragmentContainerView } as? FragmentContainerView)
        ?.getFragment<Fragment>()
    // The screen must sit inside a FragmentContainerView; otherwise the !! throws. Keying the
    // ViewModelProvider on the fragment keeps one instance across recompositions, and the factory
    // runs only when the fragment's store has none.
    val flowViewModel = ViewModelProvider(
        bookingFlowFragment!!,
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return PresentationComponentProvider.getPresentationComponent().bookingFlowViewModel() as T
            }
        }
    )[BookingFlowViewModel::class.java]

    // This lookup finds the same fragment as the one above, so both view models share that
    // fragment's ViewModelStore.
    val fragment = (LocalView.current.ancestors
        .firstOrNull { it is FragmentContainerView } as? FragmentContainerView)
        ?.getFragment<Fragment>()
    val viewModel = ViewModelProvider(
        fragment!!,
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return PresentationComponentProvider.getPresentationComponent().bookingPaymentOptionsViewModel() as T
            }
        }
    )[BookingPaymentOptionsViewModel::class.java]

    // Both states are collected with the lifecycle, so collection pauses while the owner is below
    // STARTED.
    val uiState = flowViewModel.viewStateFlow.collectAsStateWithLifecycle()
    val state = viewModel.uiState.collectAsStateWithLifecycle()

    launchOnCreate(LocalLifecycleOwner.current, uiState.value) {
        // initVM is skipped while the flow state is still null.
        uiState.value?.let { viewModel.initVM(it) }
        launch { viewModel.uiEvents.collectNonNull(actions::navigateTo) }
        // When the payment model signals continue, the flow unregisters and goes back instead of
        // moving forward.
        launch { viewModel.continueFlow.collectNonNull { actions.unregisterAndGoBack() } }
        launch { viewModel.dismissFlow.collectNonNull { actions.closeFlow() } }
        // A successful payment step makes the flow reload the cart.
        launch { viewModel.successFlow.collectNonNull { flowViewModel.reloadCart() } }
        launch { viewModel.options.collectNonNull(flowViewModel::setPaymentSessionData) }
        launch { viewModel.errors.collectNonNull(flowViewModel::showToast) }
        // This collector feeds data the other way, from the flow model into the payment model.
        launch { flowViewModel.analyticsSharedEvents.collectNonNull(viewModel::setBookingId) }
    }

    Surface(
        modifier = Modifier.fillMaxSize(),
        color = AppTheme.colors.background
    ) {
        when (val stateResult = state.value) {
            is PaymentOptionsState.PaymentOptionsStateCopy -> {
                BookingPaymentOptionsContent(
                    stateResult,
                    viewModel::onEvent,
                    false
                )
            }

            is PaymentOptionsState.Loading -> {
                // While loading, the last state is drawn again with a no-op event handler and the
                // third argument set to true, so user input is ignored.
                BookingPaymentOptionsContent(
                    stateResult.state,
                    {},
                    true
                )
            }

            is PaymentOptionsState.Error -> {
                showFullScreenError(error = stateResult.error)
            }
        }
    }
}
