/*
 * Hosts the info content by getting an activity-scoped TalnoToInfoViewModel, collecting its state
 * with lifecycle awareness and rendering the matching content on a dark full-size surface.
 */
package pelvelor

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.di5.PresentationComponentProvider
import extensions.findActivity
import app.roomcontrol.moods2.TalnoToInfoViewModel
import app.taldaro.MoodsState
import app.theme2.AppTheme

@Composable
fun TalnoToInfoScreen(onDismissButtonClicked: () -> Unit) {
    // The view model is scoped to the hosting activity.
    val activity = LocalContext.current.findActivity()!!
    // The factory ignores modelClass and returns the presentation component's view model. The
    // provider creates it once per activity and reuses it afterwards.
    val viewModel = ViewModelProvider(activity, object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            PresentationComponentProvider.getPresentationComponent().talnoToInfoViewModel() as T
    }).get(TalnoToInfoViewModel::class.java)
    // Collection pauses while the lifecycle is below STARTED.
    val uiState by viewModel.state.collectAsStateWithLifecycle()
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = AppTheme.colors.backgroundDark
    ) {
        // Loading renders its placeholderData with placeholders shown, Data renders itself, and
        // any other state leaves the surface empty.
        when (val unwrappedUiState = uiState) {
            is MoodsState.Loading -> TalnoToInfoContent(onDismissButtonClicked, unwrappedUiState.placeholderData, true)
            is MoodsState.Data -> TalnoToInfoContent(onDismissButtonClicked, unwrappedUiState, false)
            else -> {}
        }
    }
}
