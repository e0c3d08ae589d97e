/*
 * Draws the two input steps of adding a reservation: one for a booking code and one for a name.
 * Each screen only maps fields of a BookingCodeState onto text, an input field and buttons, and
 * sends every user action back through onEvent as a BookingCodeEvent. Both wrap a padded,
 * vertically scrolling column in BackButtonLayout, which is told whether the column can still
 * scroll forward. The back button always sends BookingCodeEvent.Back. Only the name screen takes a
 * separate isLoading flag, and it applies that flag to every element it draws.
 */
package addreservation

import androidx.compose.foundation.layout.Box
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.animation.buttonPressWithDefaults
import backbutton.backButtonLayout as BackButtonLayout
import app.presentation.backbutton.BackButtonMode
import app.presentation.buttons.CMPrimaryButton as PrimaryButton
import app.presentation.buttons.CMSecondaryButton as SecondaryButton
import app.presentation.buttons.CMTertiaryButton as TertiaryButton
import app.loading.placeholder
import reservation.display2.BookingCodeEvent
import reservation.display2.BookingCodeState
import app.compose.text.CMTextField as AppTextField
import app.theme2.AppTheme
import app.theme2.SpacingScale

/**
 * Stacks the title, description, code field with an overlaid help link, and three action buttons.
 */
@Composable
internal fun AddReservationCodeContent(onEvent: (BookingCodeEvent) -> Unit, display: BookingCodeState.Code) {
    val scrollState = rememberScrollState()
    // True while content remains below the visible area. Because it is read during composition,
    // the layout recomposes as scrolling reaches or leaves the bottom.
    val canScroll = scrollState.canScrollForward
    // Keyed on onEvent, so the same lambda is reused until the callback changes. The
    // BackButtonMode argument is ignored, so every mode sends the same Back event.
    val onBack = remember(onEvent) { { _: BackButtonMode -> onEvent(BookingCodeEvent.Back) } }
    // Insets are applied before fillMaxSize, so the screen fills only the space left inside the
    // status and navigation bars.
    val screenModifier = Modifier.windowInsetsPadding(WindowInsets.systemBars).fillMaxSize()

    BackButtonLayout(
        screenModifier, canScroll,
        onBack,
        backButtonSemantics = display.backButtonAccessibilityData,
    ) {
        // Padding comes before verticalScroll in the chain, so the margins stay fixed around the
        // scrolling viewport instead of moving with the content.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = SpacingScale.screenPadding,
                    top = SpacingScale.screenTopPadding,
                    end = SpacingScale.screenPadding,
                    bottom = SpacingScale.screenPadding,
                )
                .verticalScroll(scrollState),
        ) {
            Text(
                text = display.title,
                style = AppTheme.typography.title,
                color = AppTheme.colors.textPrimary,
            )
            Text(
                modifier = Modifier.padding(top = SpacingScale.textSpacing),
                text = display.description,
                style = AppTheme.typography.body,
                color = AppTheme.colors.textPrimary,
            )
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = SpacingScale.sectionSpacing),
            ) {
                // The value is read only from the state, and each change is forwarded as
                // EnterBookingCode. Whatever text the next state carries is what the field shows.
                AppTextField(
                    modifier = Modifier.fillMaxWidth(),
                    value = display.codeField.value,
                    placeholder = display.codeField.label,
                    enabled = display.codeField.enabled,
                    errorMessage = display.codeField.error,
                    accessibilityData = display.codeField.accessibilityData,
                    onValueChanged = remember(onEvent) {
                        { code: String -> onEvent(BookingCodeEvent.EnterBookingCode(code)) }
                    },
                )
                // Help link drawn over the end of the code field
                Text(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = SpacingScale.textSpacing)
                        .buttonPressWithDefaults(
                            contentDescription = display.helpButton.accessibilityData?.label,
                            onClick = { onEvent(display.helpButton.event) },
                        ),
                    text = display.helpButton.title,
                    style = AppTheme.typography.link,
                    color = AppTheme.colors.textLink,
                )
            }
            Spacer(Modifier.weight(1f))
            // Each button sends the event stored in its own state entry rather than a fixed one,
            // so the state decides what paste, email and next do. The order of the calls sets the
            // order on screen: tertiary, then secondary, then primary.
            TertiaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = SpacingScale.buttonSpacing),
                text = display.pasteButton.title,
                enabled = display.pasteButton.enabled,
                accessibilityData = display.pasteButton.accessibilityData,
                onClick = { onEvent(display.pasteButton.event) },
            )
            SecondaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = SpacingScale.buttonSpacing),
                text = display.emailButton.title,
                enabled = display.emailButton.enabled,
                accessibilityData = display.emailButton.accessibilityData,
                onClick = { onEvent(display.emailButton.event) },
            )
            // On this screen, loading and enabled both come from nextButton. No other element here
            // shows a loading state.
            PrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = SpacingScale.buttonSpacing),
                text = display.nextButton.title,
                isLoading = display.nextButton.loading,
                enabled = display.nextButton.enabled,
                accessibilityData = display.nextButton.accessibilityData,
                onClick = { onEvent(display.nextButton.event) },
            )
        }
    }
}

/**
 * Shares the code screen's frame and back handling. It adds an isLoading flag that covers each
 * element with a placeholder, and its name field is given no enabled value.
 */
@Composable
internal fun AddReservationNameContent(onEvent: (BookingCodeEvent) -> Unit, display: BookingCodeState.Name, isLoading: Boolean) {
    val scrollState = rememberScrollState()
    val canScroll = scrollState.canScrollForward
    val onBack = remember(onEvent) { { _: BackButtonMode -> onEvent(BookingCodeEvent.Back) } }
    val screenModifier = Modifier
        .windowInsetsPadding(WindowInsets.systemBars)
        .fillMaxSize()

    BackButtonLayout(
        screenModifier, canScroll,
        onBack,
        backButtonSemantics = display.backButtonAccessibilityData,
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = SpacingScale.screenPadding,
                    top = SpacingScale.screenTopPadding,
                    end = SpacingScale.screenPadding,
                    bottom = SpacingScale.screenPadding,
                )
                .verticalScroll(scrollState),
        ) {
            // Every element receives the same isLoading flag, so all the placeholders appear and
            // disappear together.
            Text(
                modifier = Modifier.placeholder(visible = isLoading),
                text = display.title,
                style = AppTheme.typography.title,
                color = AppTheme.colors.textPrimary,
            )
            Text(
                modifier = Modifier
                    .padding(top = SpacingScale.textSpacing)
                    .placeholder(visible = isLoading),
                text = display.description,
                style = AppTheme.typography.body,
                color = AppTheme.colors.textPrimary,
            )
            // Padding comes before placeholder in the chain, so the placeholder covers only the
            // field itself and not the gap above it.
            AppTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = SpacingScale.sectionSpacing)
                    .placeholder(visible = isLoading),
                value = display.nameField.value,
                placeholder = display.nameField.label,
                errorMessage = display.nameField.error,
                accessibilityData = display.nameField.accessibilityData,
                onValueChanged = remember(onEvent) {
                    { name: String -> onEvent(BookingCodeEvent.EnterName(name)) }
                },
            )
            Spacer(Modifier.weight(1f))
            // Unlike the buttons on the code screen, this one gets no top padding and no
            // isLoading. While loading, it is covered only by the placeholder.
            PrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .placeholder(visible = isLoading),
                text = display.nextButton.title,
                enabled = display.nextButton.enabled,
                accessibilityData = display.nextButton.accessibilityData,
                onClick = { onEvent(display.nextButton.event) },
            )
        }
    }
}
