package app.reservation.notfound3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import backbutton.BackButtonLayout
import buttons.PrimaryButton
import buttons.SecondaryButton
import fields.AppTextField
import loading.placeholder
import app.reservation.ui.AddReservationNotFoundEvent
import app.reservation.ui.AddReservationNotFoundEvent.BackEvent
import app.reservation.ui.AddReservationNotFoundEvent.EnterBookingCodeEvent
import app.reservation.ui.AddReservationNotFoundEvent.EnterNameEvent
import app.reservation.ui.ScreenState
import modifiers.buttonPress
import app.theme2.AppTheme
import app.theme2.SpacingScale

/**
 * Stateless screen: all text, field values, errors and button states come from display. Every
 * input, including each field edit, goes out through onEvent. The help, chat and next events are
 * read from display, so the state holder decides what each tap does. Enabled drives the loading
 * placeholder on every element except the help text.
 */
@Composable
fun AddReservationNotFoundEventContent(
    onEvent: (AddReservationNotFoundEvent) -> Unit,
    display: ScreenState.ContentState,
    enabled: Boolean,
) {
    // One scroll state drives both the column's scrolling and the back button's visibility, so
    // both must use this same instance. Remember keeps it across recompositions.
    val scrollState = rememberScrollState()

    // System bar insets are applied on the outer layout, so everything inside stays clear of the
    // status and navigation bars.
    BackButtonLayout(
        modifier = Modifier
            .windowInsetsPadding(WindowInsets.systemBars) // Respect insets
            .fillMaxSize(),
        backButtonVisible = scrollState.e(),
        onBackButtonClicked = { onEvent(BackEvent) },
    ) {
        // Padding comes before verticalScroll, so it stays fixed around the scrolling area instead
        // of scrolling with the content.
        Column(
            Modifier
                .fillMaxSize()
                .padding(
                    start = SpacingScale.spacing24,
                    top = SpacingScale.spacing64,
                    end = SpacingScale.spacing24,
                    bottom = SpacingScale.spacing24,
                )
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Title
            Text(
                modifier = Modifier.placeholder(visible = enabled),
                text = display.title,
                color = AppTheme.colors.black,
                style = AppTheme.typography.title,
            )

            // Description
            Text(
                modifier = Modifier
                    .padding(top = SpacingScale.spacing12)
                    .placeholder(visible = enabled),
                text = display.description,
                color = AppTheme.colors.grey,
                style = AppTheme.typography.body,
            )

            // Name
            AppTextField(
                value = display.nameField.value,
                label = display.nameField.label,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = SpacingScale.spacing16)
                    .placeholder(visible = enabled),
                onValueChange = {
                    onEvent(EnterNameEvent(it))
                },
                isError = display.nameField.isError,
                supportingText = display.nameField.supportingText,
            )

            // Booking Code
            AppTextField(
                value = display.codeField.value,
                label = display.codeField.label,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = SpacingScale.spacing12)
                    .placeholder(visible = enabled),
                onValueChange = {
                    onEvent(EnterBookingCodeEvent(it))
                },
                isError = display.codeField.isError,
                supportingText = display.codeField.supportingText,
            )

            // Help button
            Text(
                text = display.helpButton.text,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = SpacingScale.spacing12)
                    .buttonPress({
                       // The help text has no placeholder, so it stays readable and tappable while
                       // the other elements show placeholders.
                       onEvent(display.helpButton.event)
                    }),
                color = AppTheme.colors.grey,
                style = AppTheme.typography.action,
            )

            // Push the bottom buttons down
            Spacer(
                modifier = Modifier
                    .weight(1f),
            )

            // Chat button
            SecondaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .placeholder(visible = enabled),
                text = display.chatButton.text,
                onAction = { onEvent(display.chatButton.event) },
                loading = display.chatButton.loading,
            )

            // Next button
            PrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = SpacingScale.spacing12)
                    .placeholder(visible = enabled),
                text = display.nextButton.text,
                onAction = { onEvent(display.nextButton.event) },
                enabled = display.nextButton.enabled,
                loading = display.nextButton.loading,
            )
        }
    }
}
