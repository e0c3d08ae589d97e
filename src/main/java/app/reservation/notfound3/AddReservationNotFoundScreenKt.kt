/*
 * Renders the not-found step of adding a reservation and links it to the surrounding
 * add-reservation flow. It gets a flow view model scoped to the hosting fragment and a screen view
 * model scoped to the nearest view-model store owner, both built by the presentation component. A
 * launched effect then bridges the two: preview state passes from the flow model into the screen
 * model, import results and preview updates pass back, and screen events become back, dialog,
 * navigation and toast calls on FlowActions. The body draws loading, data or full-screen error
 * content from the screen model's collected state.
 */
package app.reservation.notfound3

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
import app.di5.PresentationComponentProvider
import app.flow.FlowActions
import app.reservation.flow2.AddReservationFlowViewModel
import app.reservation.notfound.AddReservationNotFoundViewModel
import app.reservation.ui.ScreenState
import app.theme2.AppTheme
import androidx.compose.runtime.LaunchedEffect
import app.ui.error2.showFullScreenError
import app.ui.extensions.collectNonNull
import kotlinx.coroutines.launch

@Composable
internal fun AddReservationNotFoundScreen(actions: FlowActions) {

    // The flow view model is shared through the fragment that hosts this screen.
    val fragmentContext = LocalView.current
        .ancestors
        .firstOrNull { it is FragmentContainerView } as? FragmentContainerView
    // The screen must sit inside a FragmentContainerView; if no such ancestor exists the !! throws
    // during composition.
    val fragment = fragmentContext?.getFragment<Fragment>()!!

    // Because the store belongs to the fragment, every screen hosted there gets the same flow view
    // model, and the factory runs only when that store has no instance of this class yet.
    val addReservationFlowViewModel = ViewModelProvider(
        fragment,
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                PresentationComponentProvider.getPresentationComponent().addReservationFlowViewModel() as T
        },
    )[AddReservationFlowViewModel::class.java]

    // Scoped to the current store owner, so the instance survives recomposition; the !! throws if
    // no owner is provided.
    val notFoundViewModel = ViewModelProvider(
        LocalViewModelStoreOwner.current!!,
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                PresentationComponentProvider.getPresentationComponent()
                    .addReservationNotFoundViewModel() as T
        },
    )[AddReservationNotFoundViewModel::class.java]

    // Collection pauses while the lifecycle is below STARTED, so the value read in Surface can lag
    // until the screen is visible again.
    val notFoundState = notFoundViewModel.state.collectAsStateWithLifecycle()

    // The effect restarts only when the lifecycle owner changes; a new preview value reaches the
    // view model through the first collector below.
    LaunchedEffect(LocalLifecycleOwner.current) {
        // Called each time the effect starts, before any collector is launched.
        notFoundViewModel.trackClose()

        // Each collector runs in its own child coroutine so no long-lived collection blocks the
        // others; all are cancelled together when the effect leaves composition.
        launch {
            addReservationFlowViewModel.previewStateFlow.collectNonNull {
                notFoundViewModel.setData(it)
            }
        }
        launch {
            notFoundViewModel.reloadEventsFlow.collectNonNull {
                actions.onBack()
            }
        }

        launch {
            notFoundViewModel.dialogs.collectNonNull {
                actions.navigateDestination(it)
            }
        }

        launch {
            notFoundViewModel.navigation.collectNonNull {
                actions.navigateExternal(it)
            }
        }

        // Screen results are pushed back into the shared flow model: imported events set its
        // reservation preview, and preview updates set its reservation request.
        launch {
            notFoundViewModel.importEventsFlow.collectNonNull {
                addReservationFlowViewModel.setReservationPreview(it)
            }
        }

        launch {
            notFoundViewModel.previewUpdatesFlow.collectNonNull {
                addReservationFlowViewModel.setReservationRequest(it)
            }
        }

        launch {
            notFoundViewModel.messagesFlow.collectNonNull {
                actions.onErrorToast(it)
            }
        }
    }

    Surface(
        modifier = Modifier.fillMaxSize(),
        color = AppTheme.colors.background,
    ) {
        val uiState = notFoundState.value
        // Loading and Data both draw the same content composable, with Loading supplying its
        // placeholder; Error shows the full-screen error, and any other state leaves the surface
        // empty.
        when (uiState) {
            is ScreenState.Loading -> {
                AddReservationNotFoundEventContent(
                    onEvent = notFoundViewModel::onEvent,
                    display = uiState.placeholder,
                    enabled = true,
                )
            }
            is ScreenState.Data -> {
                AddReservationNotFoundEventContent(
                    onEvent = notFoundViewModel::onEvent,
                    display = uiState,
                    enabled = false,
                )
            }
            is ScreenState.Error -> {
                showFullScreenError(uiState.errorDisplay)
            }
            else -> {}
        }
    }
}
