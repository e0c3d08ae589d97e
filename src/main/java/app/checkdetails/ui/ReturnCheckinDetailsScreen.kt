/*
 * Shows the return check-in details screen by combining the details view model's UI state with the
 * flow view model's check-in states, read from LiveData as a flow. Once a check-in state is
 * present, it is handed to the details view model through setData. Loading renders the content
 * with its placeholder and visible = true, Data renders the loaded state with visible = false,
 * Error shows a full-screen error, and any other state draws nothing.
 */
package app.checkdetails.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.asFlow
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.checkin.step.IxmeRenViewModel
import app.checkin4.CheckinStatesData
import app.keycard.viewmodel.launchOnCreate
import app.theme2.AppTheme
import app.ui.error2.showFullScreenError
import checkin.details.state.ReturnCheckinDetailsState
import com.ralretia.app.presentation.ui.checkin_flow.return_checkin.checkdetails.ReturnCheckinDetailsViewModel
import components.AppScaffold

@Composable
fun ReturnCheckinDetailsScreen(
    viewModel: ReturnCheckinDetailsViewModel,
    flowViewModel: IxmeRenViewModel
) {
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    // The initial value is null until the LiveData emits, so the check-in state read below may be
    // null.
    val checkinState = flowViewModel.checkinStatesLive.asFlow().collectAsStateWithLifecycle(null)

    val lifecycleOwner = LocalLifecycleOwner.current

    launchOnCreate(lifecycleOwner, checkinState.getCheckinState()) {
        // The null check skips setData before the first emission.
        checkinState.getCheckinState()?.let {
            viewModel.setData(it)
        }
    }

    AppScaffold(modifier = Modifier.fillMaxSize(), backgroundColor = AppTheme.colors.background) {
        // The else branch covers any other subtype of ReturnCheckinDetailsState.
        when (val state = uiState.getDetailsState()) {

            is ReturnCheckinDetailsState.Loading -> ReturnCheckinDetailsContent(
                viewModel::onEvent,
                state.placeholder,
                visible = true
            )

            is ReturnCheckinDetailsState.Data -> ReturnCheckinDetailsContent(
                viewModel::onEvent,
                state,
                visible = false
            )

            is ReturnCheckinDetailsState.Error -> {
                showFullScreenError(state.data)
            }

            else -> Unit
        }
    }
}

/**
 * Reading value inside composition makes a later state change trigger recomposition.
 */
private fun State<ReturnCheckinDetailsState>.getDetailsState() = value
private fun State<CheckinStatesData?>.getCheckinState() = value
