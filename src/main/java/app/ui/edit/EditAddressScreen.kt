/*
 * Renders the edit-profile screen by watching the view model's UI state and choosing one of three
 * layouts. Loaded data and the loading state both use the same content composable, and an error
 * state swaps in a full-screen error.
 */
package app.ui.edit

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import app.editprofile.EditProfileUiState
import app.profile.edit.EditProfileViewModel
import app.theme2.AppTheme
import app.ui.error2.showFullScreenError

@Composable
internal fun EditAddressScreen(
    vm: EditProfileViewModel,
    onBackPressed: () -> Unit = {},
) {

    // Collects the state flow as Compose state, so each new emission recomposes the when block
    // below with the latest state.
    val state = vm.uiState.collectAsState()

    Surface(
        modifier = Modifier.fillMaxSize(),
        color = AppTheme.colors.background
    ) {
        when (val display = state.value) {
            is EditProfileUiState.Data -> EditProfileContent(
                display = display,
                isLoading = false,
                onBackPressed = onBackPressed,
            )

            is EditProfileUiState.Loading -> {
                // Loading reuses the Data layout with the state's placeholder data and isLoading
                // set to true. This keeps the skeleton the same shape as the real screen.
                EditProfileContent(
                    display = display.placeholderData,
                    isLoading = true,
                    onBackPressed = onBackPressed,
                )
            }

            is EditProfileUiState.Error -> {
                // An error replaces the whole surface content, and no back callback is passed to
                // it here.
                showFullScreenError(
                    errorDisplay = display.errorDisplay,
                )
            }

            else -> Unit
        }
    }
}
