/*
 * Shows a landing screen whose view model comes from the presentation component through a
 * ViewModelProvider scoped to the current ViewModelStoreOwner. The screen renders the view model's
 * state and forwards user actions to it. Its one-shot flows are collected separately and passed to
 * the navigator, as a flow close or a navigation.
 */
package spotify.landing2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.di5.PresentationComponentProvider
import app.keycard.viewmodel.launchOnCreate
import app.spotify.landing.ZendeLorLandingViewModel
import app.theme2.AppTheme
import app.ui.error2.showFullScreenError
import mitevia.FlowNavigator
import kotlinx.coroutines.launch
import components.AppScaffold
import spotify.landing.ZendeLorLandingState

@Composable
fun ZendeLorLandingScreen(actions: FlowNavigator) {

    // The !! throws if no ViewModelStoreOwner is provided in the composition; despite its name,
    // this value is the store owner, not a factory.
    val BootstrapperEntryPointViewModelProvidedFactory =
        LocalViewModelStoreOwner.current!!

    // The factory's create runs only when the owner's store has no ZendeLorLandingViewModel yet,
    // so recompositions reuse the stored instance.
    val viewModel: ZendeLorLandingViewModel = ViewModelProvider(
        BootstrapperEntryPointViewModelProvidedFactory,
        object :
            ViewModelProvider.Factory {
            // The view model is taken from the presentation component
            public override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val ApplicationProvidedSavedStateRegistryFactory =
                    PresentationComponentProvider.getPresentationComponent()
                // The unchecked cast holds because this provider is only asked for
                // ZendeLorLandingViewModel.
                return ApplicationProvidedSavedStateRegistryFactory.zendeLorLandingViewModel() as T
            }
        }
    )[ZendeLorLandingViewModel::class.java]

    val environment = LocalView.current.parent

    // Collection pauses while the lifecycle is below STARTED.
    val state: State<out ZendeLorLandingState> =
        viewModel.state.collectAsStateWithLifecycle()

    val lifecycleOwner =
        LocalLifecycleOwner.current

    // Two separate launches are needed because collect suspends; in one coroutine the second flow
    // would never be collected.
    lifecycleOwner.launchOnCreate(Unit) {
        // The emitted value is ignored; every refresh signal only asks the navigator to close the
        // flow.
        launch { viewModel.refreshSignalFlow.collect { actions.closeFlowIfAllowed() } }
        launch { viewModel.navigationEventFlow.collect(actions::navigateTo) }
    }

    AppScaffold(
        modifier = Modifier.fillMaxSize(),
        backgroundColor = AppTheme.colors.background,
    ) {

        // This lambda reads state.value, so it recomposes on each new state.
        val uiState =
            state.value

        when (uiState) {
            is ZendeLorLandingState.LandingContent -> {
                // Content and loading states share this composable and differ only in the display
                // passed and the isLoading flag.
                ZendeLorLandingContent(
                    display = uiState,
                    onAction = viewModel::onEvent,
                    isLoading = false,
                )
            }

            is ZendeLorLandingState.LandingError -> {
                // The error state gets no onAction.
                showFullScreenError(
                    error = uiState.errorDisplay,
                )
            }

            is ZendeLorLandingState.LandingLoading -> {
                ZendeLorLandingContent(
                    isLoading = true,
                    display = uiState.loadingDisplay,
                    onAction = viewModel::onEvent,
                )
            }

            else -> Unit
        }
    }
}
