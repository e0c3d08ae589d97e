/*
 * Renders the booking landing screen from a BookingLandingViewModel scoped to the current
 * ViewModelStoreOwner. The view model comes from the presentation component through a custom
 * factory. Its displayState is collected with lifecycle awareness. Loading and Data both render
 * BookingLandingContent, passing the placeholder or the data and the matching loading flag. Error
 * shows a full-screen error instead.
 */
package booking.landing2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.booking.landing.BookingLandingViewModel
import app.di5.PresentationComponentProvider
import app.theme2.AppTheme
import app.ui.error2.showFullScreenError
import booking.navigation.LandingState

@Composable
fun BookingLandingScreen() {
    // Throws if no ViewModelStoreOwner is provided in the composition.
    val owner = LocalViewModelStoreOwner.current!!
    val viewModelProvider = ViewModelProvider(
        owner,
        object : ViewModelProvider.Factory {
            // Ignores modelClass and casts whatever the component returns. The provider calls this
            // only when the owner has no stored instance yet, so recompositions reuse one view
            // model.
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                PresentationComponentProvider.getPresentationComponent().bookingLandingViewModel() as T
        }
    )

    val viewModel = viewModelProvider[BookingLandingViewModel::class.java]

    val state by viewModel.displayState.collectAsStateWithLifecycle()

    Surface(modifier = Modifier.fillMaxSize(), color = AppTheme.colors.background) {
        when (val landingState = state) {
            is LandingState.Loading -> BookingLandingContent(
                onEvent = viewModel::onEvent,
                display = landingState.placeholder,
                isLoading = true,
                flow = viewModel.loaded
            )
            is LandingState.Data -> BookingLandingContent(
                onEvent = viewModel::onEvent,
                display = landingState,
                isLoading = false,
                flow = viewModel.loaded
            )
            is LandingState.Error -> showFullScreenError(landingState.errorDisplay)
        }
    }
}
