/*
 * Renders a scrollable form from a ScreenState.Data snapshot and reports every user action upward
 * through onEvent instead of changing state itself. Typed text goes out as EnterName and
 * EnterBookingCode events while the fields show display values, so input only appears once the
 * caller supplies an updated display. The help, chat and next buttons fire whatever event objects
 * the state carries, so the state producer decides what they do.
 */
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
import backbutton.backButtonLayout as BackButtonLayout
import app.presentation.buttons.CMPrimaryButton as PrimaryButton
import app.presentation.buttons.CMSecondaryButton as SecondaryButton
import app.compose.text.CMTextField as AppTextField
import app.loading.placeholder
import app.reservation.ui.AddReservationNotFoundEvent
import app.reservation.ui.AddReservationNotFoundEvent.Back as BackEvent
import app.reservation.ui.AddReservationNotFoundEvent.EnterBookingCode as EnterBookingCodeEvent
import app.reservation.ui.AddReservationNotFoundEvent.EnterName as EnterNameEvent
import app.reservation.ui.ScreenState
import app.compose.animation.buttonPress
import app.theme2.AppTheme
import app.theme2.SpacingScale

/**
 * The enabled flag is passed as the visible argument of placeholder on the title, description,
 * both fields and both bottom buttons, but not on the help text. Display also supplies the field
 * errors and the next button's enabled and loading flags.
 */
@Composable
fun AddReservationNotFoundEventContent(
    onEvent: (AddReservationNotFoundEvent) -> Unit,
    display: ScreenState.Data,
    enabled: Boolean,
) {
    // Remembered so the scroll position survives recomposition, and shared by the back button
    // layout and the column.
    val scrollState = rememberScrollState()

    // The layout's enabled flag follows canScrollForward: it is true while content still extends
    // below the viewport, and false once scrolled to the end or when everything fits.
    BackButtonLayout(
        modifier = Modifier
            .windowInsetsPadding(WindowInsets.systemBars) // Respect insets
            .fillMaxSize(),
        enabled = scrollState.canScrollForward,
        onButtonClicked = { onEvent(BackEvent) },
    ) {
        // Padding sits before verticalScroll, so the 24/64/24/24 margins stay fixed around the
        // scrolling area instead of scrolling with the content. Because each child's padding comes
        // before placeholder, the placeholder applies to the area inside that padding and not to
        // the gap above it.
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
                placeholder = display.nameField.label,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = SpacingScale.spacing16)
                    .placeholder(visible = enabled),
                onValueChanged = {
                    onEvent(EnterNameEvent(it))
                },
                errorMessage = display.nameField.error,
            )

            // Booking Code
            AppTextField(
                value = display.codeField.value,
                placeholder = display.codeField.label,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = SpacingScale.spacing12)
                    .placeholder(visible = enabled),
                onValueChanged = {
                    onEvent(EnterBookingCodeEvent(it))
                },
                errorMessage = display.codeField.error,
            )

            // Help button
            Text(
                text = display.helpButton.title,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = SpacingScale.spacing12)
                    .buttonPress(onClick = {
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
                text = display.chatButton.title,
                onClick = { onEvent(display.chatButton.event) },
                loading = display.chatButton.loading,
            )

            // Next button
            PrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = SpacingScale.spacing12)
                    .placeholder(visible = enabled),
                text = display.nextButton.title,
                onClick = { onEvent(display.nextButton.event) },
                enabled = display.nextButton.enabled,
                loading = display.nextButton.loading,
            )
        }
    }
}
