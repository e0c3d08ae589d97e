/*
 * Shows the booking success screen. It finds the fragment that hosts this composition and gets the
 * booking flow and success view models from it. It also gets an ElteRexViewModel from the
 * composition's view model store owner. Once booking state is present, it initialises the success
 * view model and forwards that view model's one-off event streams to the FlowCoordinator. It then
 * draws the same content in placeholder or display mode, depending on the success state.
 */
package booking.success.ui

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
import app.feedback.model.FeedbackAction
import app.booking.success2.BookingSuccessState
import app.booking.success.BookingSuccessViewModel
import app.di5.PresentationComponentProvider
import app.keycard.viewmodel.launchOnCreate
import app.navigation.FlowCoordinator
import app.theme2.AppTheme
import app.ui.extensions.collectNonNull
import booking.flow.BookingFlowViewModel
import kotlinx.coroutines.launch
import elterex.ElteRexViewModel

@Composable
fun BookingSuccessScreen(actions: FlowCoordinator) {

    // The booking view models are scoped to the fragment whose container hosts this composition
    val containerView = LocalView.current.ancestors
        .firstOrNull { it is FragmentContainerView } as? FragmentContainerView
    // The double-bang throws if the view has no FragmentContainerView ancestor, so this screen
    // must be composed inside a fragment container.
    val hostFragment = containerView?.getFragment<Fragment>()!!

    // The factory ignores modelClass and always returns the component's bookingFlowViewModel. It
    // only runs when the fragment's store has no instance yet; later compositions get the stored
    // one.
    val bookingViewModel = ViewModelProvider(
        hostFragment,
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                PresentationComponentProvider.getPresentationComponent().bookingFlowViewModel() as T
        }
    ).get(BookingFlowViewModel::class.java)
    val successViewModel = ViewModelProvider(
        hostFragment,
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                PresentationComponentProvider.getPresentationComponent().bookingSuccessViewModel() as T
        }
    ).get(BookingSuccessViewModel::class.java)
    // The store owner here can differ from the host fragment, so this view model can have a
    // different lifetime from the two above. The double-bang throws when no owner is provided.
    val viewModelStoreOwner = LocalViewModelStoreOwner.current!!
    val elteRexViewModel = ViewModelProvider(
        viewModelStoreOwner,
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                PresentationComponentProvider.getPresentationComponent().elteRexViewModel() as T
        }
    ).get(ElteRexViewModel::class.java)

    val bookingState by bookingViewModel.viewStateFlow.collectAsStateWithLifecycle()
    // The title is null until the first analytics event arrives, and initVM receives whatever
    // value is current.
    val title by bookingViewModel.analyticsSharedEvents.collectAsStateWithLifecycle(initialValue = null)

    val uiState by successViewModel.state.collectAsStateWithLifecycle()
    // The dialog state is null until the first event, which the content receives unchanged.
    val dialogState by elteRexViewModel.events.collectAsStateWithLifecycle(initialValue = null)

    val lifecycleOwner = LocalLifecycleOwner.current
    // Both steps need a non-null booking state; when it is null, neither initialisation nor the
    // booking success request happens.
    lifecycleOwner.launchOnCreate(bookingState) {
        bookingState?.let { successViewModel.initVM(it, title) }
        // Only the first segment code is requested; a null or empty list skips the request.
        bookingState?.confirmData?.segmentCodes?.firstOrNull()?.let {
            elteRexViewModel.requestBookingSuccess(it)
        }

        // Forward the success screen's one-off events to the flow's actions.
        launch {
            // Each stream is collected in its own child coroutine, because collecting suspends,
            // and sequential collects would stop later streams from being observed.
            successViewModel.navigationEvents.collectNonNull { actions.navigateExternal(it) }
        }
        launch {
            successViewModel.dismissEvents.collectNonNull { actions.closeFlow() }
        }

        launch {
            successViewModel.message.collectNonNull {
                actions.openMap(it)
            }
        }

        launch {
            successViewModel.result.collectNonNull {
                actions.addToCalendar(it)
            }
        }

        launch {
            successViewModel.switchState.collectNonNull {
                actions.requestNotificationPermission(it)
            }
        }
    }

    Surface(
        modifier = Modifier.fillMaxSize(),
        color = AppTheme.colors.background,
    ) {
        // Loading draws the same layout from placeholderData with isPlaceholder set to true, so
        // the screen has its shape before real data arrives.
        when (val currentState = uiState) {
            is BookingSuccessState.Loading -> BookingSuccessContent(
                state = currentState.placeholderData,
                dialogState = dialogState,
                onFeedbackAction = {
                    val feedbackAction = if (it.didSubmit) {
                        // A submitted feedback result maps to SUBMIT, and anything else maps to
                        // CLOSE.
                        FeedbackAction.SUBMIT
                    } else FeedbackAction.CLOSE

                    elteRexViewModel.sendFeedback(it, feedbackAction)
                },
                onEvent = successViewModel::onEvent,
                isPlaceholder = true,
            )
            is BookingSuccessState.Display -> BookingSuccessContent(
                state = currentState,
                dialogState = dialogState,
                onFeedbackAction = {
                    val feedbackAction = if (it.didSubmit) {
                        FeedbackAction.SUBMIT
                    } else FeedbackAction.CLOSE

                    elteRexViewModel.sendFeedback(it, feedbackAction)
                },
                onEvent = successViewModel::onEvent,
                isPlaceholder = false,
            )
        }
    }
}
