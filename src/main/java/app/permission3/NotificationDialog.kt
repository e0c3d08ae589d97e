/*
 * Renders a notification-permission prompt as a centered, padded column with a header and two
 * full-width buttons, whose texts come from the display data. Tapping the primary button latches a
 * local flag that shows the button's loading state and disables it, then calls the caller's
 * positive callback. The secondary button only forwards to the dismiss callback. The isLoading
 * parameter drives just the header placeholder, not the buttons.
 */
package app.permission3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.loading.placeholder
import app.permission.sheet.BottomSheetRequestPermissionData
import app.presentation.buttons.CMPrimaryButton
import app.presentation.buttons.CMSecondaryButton
import app.theme2.AppTheme
import app.theme2.SpacingScale

@Composable
fun CmNotificationDialog(
    modifier: Modifier = Modifier,
    display: BottomSheetRequestPermissionData,
    onPositiveButtonClicked: () -> Unit,
    onDismissButtonClicked: () -> Unit,
    isLoading: Boolean,
) {
    // Remembered across recompositions and never set back to false here, so after one tap the
    // primary button stays loading and disabled while this composable remains in composition.
    var isChecked by remember { mutableStateOf(false) }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = SpacingScale.spacing20,
                end = SpacingScale.spacing20,
                bottom = SpacingScale.spacing32,
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Only this header reacts to isLoading, shown with the placeholder modifier while data
        // loads.
        Text(
            text = display.header,
            style = AppTheme.typography.hSmall,
            color = AppTheme.colors.headerText,
            modifier = Modifier
                .placeholder(isLoading)
                .padding(top = SpacingScale.spacing32),
        )
        // The flag is set before the callback runs, so the button is disabled from the next
        // recomposition even if the callback does not close the dialog.
        CMPrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = SpacingScale.spacing32),
            text = display.primaryButtonText,
            onClick = {
                isChecked = true
                onPositiveButtonClicked()
            },
            loading = isChecked,
            enabled = isChecked.not(),
        )
        // Stays enabled while the primary button is loading, so the user can still dismiss.
        CMSecondaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = SpacingScale.spacing16),
            text = display.secondaryButtonText,
            onClick = { onDismissButtonClicked() },
        )
    }
}
