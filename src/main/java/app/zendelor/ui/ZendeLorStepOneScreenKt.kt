/*
 * Shows one onboarding step and links its view model to a navigator. The view model comes from the
 * presentation component through a ViewModelProvider factory, and its state is collected with
 * lifecycle awareness. When the lifecycle is created, four collectors turn the view model's action
 * streams into navigator calls. Content and loading states draw the same content composable with a
 * different isLoading flag, and an error state shows a full-screen error.
 */
package app.zendelor.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.di5.PresentationComponentProvider
import app.keycard.viewmodel.launchOnCreate
import app.settings.nav.SettingsNavigator
import app.zendelor.ZendeLorStepOneViewModel
import app.theme2.AppTheme
import app.ui.error2.showFullScreenError
import components.AppScaffold
import kotlinx.coroutines.launch
import onboarding.display.StepDisplay

@Composable
fun ZendeLorStepOneScreen(actions: SettingsNavigator) {
    // The !! throws if the composition provides no store owner.
    val viewModelStoreOwner = LocalViewModelStoreOwner.current!!
    // The provider caches by class in the owner's store, so the factory runs only when no instance
    // exists yet, and recompositions reuse it.
    val viewModel =
        ViewModelProvider(
            viewModelStoreOwner,
            object : ViewModelProvider.Factory {
                // The factory ignores modelClass and always returns this step's view model, so the
                // cast is unchecked.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    PresentationComponentProvider.getPresentationComponent().zendeLorStepOneViewModel() as T
            },
        )[ZendeLorStepOneViewModel::class.java]
    // The host view's parent is read here but not used.
    LocalView.current.parent

    val uiState by viewModel.state.collectAsStateWithLifecycle()

    launchOnCreate(LocalLifecycleOwner.current, Unit) {
        // Each collector gets its own child coroutine because collect suspends, and one stream
        // would otherwise block the rest.
        launch {
            viewModel.secondAction.collect {
                actions.closeFlow()
            }
        }
        launch {
            viewModel.firstAction.collect {
                actions.navigateBackOrDetach()
            }
        }
        launch {
            viewModel.effects.collect {
                actions.navigateTo(it)
            }
        }
        launch {
            viewModel.fourthAction.collect {
                actions.navigateSpotify()
            }
        }
    }
    AppScaffold(
        modifier = Modifier.fillMaxSize(),
        backgroundColor = AppTheme.colors.background,
    ) {
        // Copying the delegated property into a local value lets the when branches smart-cast it.
        val loadingState = uiState
        when (loadingState) {
            is StepDisplay.ContentState -> {
                ZendeLorStepOneContent(
                    display = loadingState,
                    onEvent = viewModel::onEvent,
                    isLoading = false,
                )
            }

            is StepDisplay.ErrorState -> {
                showFullScreenError(error = loadingState.errorDisplay)
            }

            is StepDisplay.LoadingState -> {
                // The loading state keeps its content so the screen stays drawn while loading.
                ZendeLorStepOneContent(
                    display = loadingState.content,
                    onEvent = viewModel::onEvent,
                    isLoading = true,
                )
            }

            else -> {
            }
        }
    }
}
