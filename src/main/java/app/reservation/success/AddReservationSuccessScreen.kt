/*
 * Composable screen that reads preview state from the flow view model and uses it to initialise
 * the success view model once the lifecycle owner is created. It then relays that view model's
 * event flows, sending reservations to the feedback view model and other events to the FlowActions
 * callbacks. The body redraws from the success view model's state: a loader, the content with
 * feedback wiring, or a full-screen error.
 */
package app.reservation.success

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.di5.PresentationComponentProvider
import app.feedback.model.FeedbackAction
import app.flow.FlowActions
import app.keycard.viewmodel.launchOnCreate
import app.loading.FullScreenLoading
import app.checkin6.CheckInState
import app.theme2.AppTheme
import app.ui.error2.showFullScreenError
import app.ui.extensions.collectNonNull
import kotlinx.coroutines.launch

@Composable
fun AddReservationSuccessScreen(
    actions: FlowActions,
) {
    val flowViewModel = assistedViewModel() { PresentationComponentProvider.getPresentationComponent().addReservationFlowViewModel() }
    val viewModel = assistedViewModel() { PresentationComponentProvider.getPresentationComponent().addReservationSuccessViewModel() }
    val elteRexViewModel = assistedActivityViewModel { PresentationComponentProvider.getPresentationComponent().elteRexViewModel() }
    val successState = flowViewModel.previewStateFlow.collectAsStateWithLifecycle()
    val uiState = viewModel.state.collectAsStateWithLifecycle()
    // Starts as null until the feedback view model emits, so the content first receives a null
    // elteRexState.
    val feedbackState = elteRexViewModel.events.collectAsStateWithLifecycle(null)
    val lifecycleOwner = LocalLifecycleOwner.current
    // Initialises the screen with the flow data and forwards the view model's one-off events
    launchOnCreate(lifecycleOwner, successState.value) {
        // When the preview state is null, init is skipped and the screen keeps whatever state the
        // view model already holds.
        successState.value?.let(viewModel::init)
        launch {
            // Only non-null values are forwarded, so each emitted reservation leads to one import
            // feedback request.
            viewModel.reservationFlow.collectNonNull {
                elteRexViewModel.requestImportFeedBack(it)
            }
        }
        launch { viewModel.navigationFlow.collectNonNull(actions.navigateExternal) }
        launch { viewModel.finishFlow.collectNonNull { actions.closeFlow() } }
        launch { viewModel.notificationFlow.collectNonNull(actions.requestNotificationPermission) }

    }
    Surface(
        Modifier
            .fillMaxSize(),
        color = AppTheme.colors.a06,
    ) {
        // In the data branch, a feedback result with didSubmit true is sent as SUBMIT and any
        // other result as CLOSE.
        when (val state = uiState.value) {
            is CheckInState.Loading ->
                FullScreenLoading(state.loadingDisplay)

            is CheckInState.Data ->
                AddReservationSuccessContent(
                    onEvent = viewModel::onEvent,
                    elteRexState = feedbackState.value,
                    elteRexSubmit = { result ->
                        elteRexViewModel.sendFeedback(
                            result, if (result.didSubmit) FeedbackAction.SUBMIT else FeedbackAction.CLOSE
                        )
                    },
                    display = state,
                )

            is CheckInState.Error ->
                showFullScreenError(errorDisplay = state.errorDisplay)

            // Null and unlisted states draw nothing, leaving only the coloured surface.
            null -> Unit

            else -> Unit
        }
    }

}
