/*
 * A Compose screen gets its view model from the current ViewModelStoreOwner, renders the state it
 * exposes and forwards its one-off events to the navigator. Each event flow maps to one navigator
 * call: close, open Spotify, or go back. The current state picks what is drawn inside the
 * scaffold.
 */
package spotify.settings.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import components.AppScaffold
import app.di5.PresentationComponentProvider
import app.keycard.viewmodel.launchOnCreate
import app.ui.error2.showFullScreenError
import kotlinx.coroutines.launch
import model.spotify.StepTwoState as SpotifySettingsStepTwoState
import app.settings.nav.SettingsNavigator
import app.theme2.AppTheme
import viewmodel.ZendeLorStepTwoViewModel

@Composable
fun ZendeLorStepTwoScreen(
    actions: SettingsNavigator,
) {
    val viewModel = kotlin.run {
        // The !! throws if no ViewModelStoreOwner is provided in the composition.
        val key = LocalViewModelStoreOwner.current!!
        val vmFactory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                PresentationComponentProvider.getPresentationComponent().zendeLorStepTwoViewModel() as T
        }
        // ViewModelProvider keeps the instance in the owner's store, so the factory runs only on
        // first lookup and recompositions reuse the same view model.
        ViewModelProvider(key, vmFactory)[ZendeLorStepTwoViewModel::class.java]
    }
    // The parent of the hosting view is read; the value is not used.
    LocalView.current.parent
    // By default this collects only while the lifecycle is at least STARTED, so state is not
    // gathered in the background.
    val screenState by viewModel.state.collectAsStateWithLifecycle()
    launchOnCreate(LocalLifecycleOwner.current, Unit) {
        // Each flow is collected in its own coroutine, since collecting never completes.
        launch {
            viewModel.closeEvent.collect {
                actions.closeFlow()
            }
        }
        launch {
            viewModel.navigateSpotifyEvent.collect {
                actions.navigateSpotify()
            }
        }
        launch {
            viewModel.navigateBackEvent.collect {
                actions.navigateBackOrDetach()
            }
        }
    }
    AppScaffold(
        modifier = Modifier.fillMaxSize(),
        backgroundColor = AppTheme.colors.background,
    ) {
        // Dialog renders its nested content in skeleton mode, Content renders itself normally, and
        // Error shows a full-screen error.
        when (val data = screenState) {
            is SpotifySettingsStepTwoState.Dialog -> ZendeLorStepTwoContent(
                display = data.content,
                onEvent = viewModel::onEvent,
                isSkeletonMode = true,
            )
            is SpotifySettingsStepTwoState.Content -> ZendeLorStepTwoContent(
                display = data,
                onEvent = viewModel::onEvent,
                isSkeletonMode = false,
            )
            is SpotifySettingsStepTwoState.Error -> showFullScreenError(error = data.error)
        }
    }
}
