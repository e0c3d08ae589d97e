/*
 * Hosts the guest selection step inside a larger flow. It collects the step's state while the
 * lifecycle is active and tells the flow view model whether to show loading and which header
 * button to use. It renders the content once a Display state arrives.
 */
package n40

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.checkin.step.IxmeRenViewModel
import app.checkin.guests.PassportGuestSelectionViewModel
import app.theme2.AppTheme
import privavan.guestselection.PassportGuestSelectionDisplay

@Composable
fun PassportGuestSelectionScreen(
    viewModel: PassportGuestSelectionViewModel,
    flowViewModel: IxmeRenViewModel,
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    // No state yet means the guests are still being loaded.
    flowViewModel.setLoading(state == null)

    Surface(
        modifier = Modifier.fillMaxSize(),
        color = AppTheme.colors.background,
    ) {
        // These calls run on every recomposition. A non-null state that is not a Display also
        // keeps loading on, and the header button changes only while a Display is shown.
        when (val currentState = state) {
            is PassportGuestSelectionDisplay.Display -> {
                flowViewModel.setHeaderButton(currentState.headerButton)
                PassportGuestSelectionContent(currentState)
            }
            else -> flowViewModel.setLoading(true)
        }
    }
}
