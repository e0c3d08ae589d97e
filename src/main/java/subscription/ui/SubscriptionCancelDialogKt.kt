/*
 * Draws the content of a subscription cancellation dialog in one of two forms, chosen by
 * display.error.visible. The confirmation form has a header, terms, a cancel button and a dismiss
 * button; the error form has its own header, description, chat button and dismiss button. Every
 * button passes the SubscriptionDetailsAction stored in display back through onButtonClicked, so
 * the caller decides what each tap does. The only local state is the flag that locks the cancel
 * button after one tap, and the error form clears it.
 */
package subscription.ui

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import app.loading.placeholder
import app.presentation.buttons.CMPrimaryButton
import app.presentation.buttons.CMSecondaryButton
import app.subscription.details.SubscriptionCancelDialogDisplay
import app.subscription.details.SubscriptionDetailsAction
import app.theme2.AppTheme
import app.theme2.SpacingScale

/**
 * isLoading only turns the text lines into placeholders; the buttons stay drawn and clickable
 * while it is true.
 */
@Composable
@SuppressLint("ComposeParameterOrder")
fun SubscriptionCancelDialog(
    modifier: Modifier = Modifier,
    display: SubscriptionCancelDialogDisplay,
    onButtonClicked: (SubscriptionDetailsAction) -> Unit,
    isLoading: Boolean = false
) {
    // Set once the cancel button is pressed; disables it until an error is shown
    var isChecked by remember { mutableStateOf(false) }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = SpacingScale.spacing20,
                end = SpacingScale.spacing20,
                bottom = SpacingScale.spacing32
            )
    ) {
        if (display.error.visible) {
            // The flag is cleared while the error form is composed, so when the caller later hides
            // the error and the confirmation form returns, the cancel button is enabled again for
            // a retry.
            isChecked = false
            Text(
                modifier = Modifier
                    .placeholder(visible = isLoading)
                    .padding(top = SpacingScale.spacing32),
                text = display.error.header,
                color = AppTheme.colors.text,
                style = AppTheme.typography.headline
            )
            Text(
                modifier = Modifier
                    .placeholder(visible = isLoading)
                    .padding(top = SpacingScale.spacing32),
                text = display.error.description,
                color = AppTheme.colors.text,
                style = AppTheme.typography.body
            )
            CMPrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = SpacingScale.spacing32),
                text = display.error.chatButton.text,
                onClick = { onButtonClicked(display.error.chatButton.event) },
            )
            CMSecondaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = SpacingScale.spacing16),
                text = display.error.dismissButton.text,
                onClick = { onButtonClicked(display.error.dismissButton.event) },
            )
        } else {
            Text(
                modifier = Modifier
                    .placeholder(visible = isLoading)
                    .padding(top = SpacingScale.spacing32),
                text = display.header,
                color = AppTheme.colors.text,
                style = AppTheme.typography.headline
            )
            Text(
                modifier = Modifier
                    .placeholder(visible = isLoading)
                    .padding(top = SpacingScale.spacing32),
                text = display.terms,
                color = AppTheme.colors.text,
                style = AppTheme.typography.body
            )
            // The flag is set before the event is sent. The button then stays disabled while the
            // dialog stays in composition, until an error form appears; changes to display alone
            // don't reset it, since remember has no key.
            CMPrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = SpacingScale.spacing32),
                text = display.cancelButton.text,
                onClick = {
                    isChecked = true
                    onButtonClicked(display.cancelButton.event)
                },
                isEnabled = !isChecked,
            )
            // Dismiss is never disabled, so it can still be tapped after cancel has been pressed.
            CMSecondaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = SpacingScale.spacing16),
                text = display.dismissButton.text,
                onClick = { onButtonClicked(display.dismissButton.event) }
            )
        }
    }
}
