/*
 * Shows the add-reservation help screen in an AppScaffold, drawn from the state flow of a view
 * model taken from the presentation component. Content events go back through onEvent. The view
 * model's navigation events trigger actions.onBack, and its messages go to
 * actions.navigateExternal.
 */
package helpcontent

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.di5.PresentationComponentProvider
import app.flow.FlowActions
import app.help.HelpScreenState
import app.keycard.viewmodel.launchOnCreate
import app.theme2.AppTheme
import app.ui.extensions.collectNonNull
import kotlinx.coroutines.launch
import components.AppScaffold
import reservation.help.AddReservationHelpViewModel

@Composable
fun AddReservationHelpScreen(actions: FlowActions) {

    // The factory runs only when the current store owner holds no AddReservationHelpViewModel yet;
    // the !! throws if there is no owner.
    val viewModel = ViewModelProvider(
        LocalViewModelStoreOwner.current!!,
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Ignores modelClass and casts, so it fits only the class key used below.
                return PresentationComponentProvider.getPresentationComponent().addReservationHelpViewModel() as T
            }
        })[AddReservationHelpViewModel::class.java]

    val uiState = viewModel.uiState.collectAsStateWithLifecycle()

    launchOnCreate(LocalLifecycleOwner.current) {
        viewModel.init()

        // Separate child coroutines let both collectors run at once.
        launch {
            viewModel.navigationEvents.collectNonNull {
                actions.onBack()
            }
        }

        launch {
            viewModel.messages.collectNonNull {
                actions.navigateExternal(it)
            }
        }
    }

    AppScaffold(
        modifier = Modifier
            .fillMaxSize(),
        backgroundColor = AppTheme.colors.background
    ) {
        // Loading reuses the content with placeholder data and true as the last argument, while
        // Data passes false; other states draw nothing.
        when (val currentUiState = uiState.value) {
            is HelpScreenState.Data -> {
                AddReservationHelpContent(
                    currentUiState,
                    viewModel::onEvent,
                    false
                )
            }

            is HelpScreenState.Loading -> {
                AddReservationHelpContent(
                    currentUiState.placeholderData,
                    viewModel::onEvent,
                    true
                )
            }

            else -> {}

        }
    }

}
