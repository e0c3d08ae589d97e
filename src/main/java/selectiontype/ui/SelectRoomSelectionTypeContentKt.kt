/*
 * Renders a scrollable screen where the user picks one of several options shown as radio rows,
 * then confirms with a primary button and optionally a secondary one.
 * SelectRoomSelectionTypeContent lays out the title, one RadioSelection per entry in
 * display.radioButtons, and the buttons. Every tap, including back, is forwarded as a
 * SelectRoomEvent through onEvent, so the only state held here is the scroll position. The
 * screen-wide isLoading flag reaches every text and radio, and each of them shows a placeholder
 * while it is true.
 */
package selectiontype.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import app.compose.animation.buttonPress
import app.loading.placeholder
import app.presentation.backbutton.CMBackButtonLayout
import app.presentation.buttons.CMPrimaryButton
import app.presentation.buttons.CMSecondaryButton
import app.presentation.buttons.CMRadioButton
import app.theme2.AppTheme
import app.theme2.Dimens
import app.theme2.SpacingScale
import selectroom2.SelectRoomEvent
import selectroom2.SelectRoomSelectionTypeRadioButtonDisplay
import selectroom2.SelectRoomState

/**
 * Draws one option as a tappable row holding a radio, a title and a description, followed by a
 * divider unless isLast is set. Both the row and the radio send the same display.event, so tapping
 * anywhere on the row or on the radio raises one event.
 */
@Composable
private fun RadioSelection(
    onEvent: (SelectRoomEvent) -> Unit,
    display: SelectRoomSelectionTypeRadioButtonDisplay,
    isLoading: Boolean,
    isLast: Boolean = false
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .buttonPress(
                    onClick = { onEvent(display.event) }
                )
                // The whole row is announced as a single radio button
                .clearAndSetSemantics {
                    role = Role.RadioButton
                    // The announced selected state comes from display.selected, the same value
                    // that draws the radio, so spoken and visual state cannot disagree.
                    selected = display.selected
                    // The title and description are joined with one space, so a title "Single"
                    // with a description "One bed" is read as "Single One bed".
                    contentDescription = "${display.title} ${display.description}"
                }
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The negative x offset pulls the radio left by spacing4, while each text below adds a
            // start padding of spacing4.
            CMRadioButton(
                selected = display.selected,
                onClick = { onEvent(display.event) },
                modifier = Modifier
                    .offset(x = -SpacingScale.spacing4)
                    .placeholder(visible = isLoading),
            )
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = display.title,
                    modifier = Modifier
                        .padding(
                            start = SpacingScale.spacing4,
                            top = SpacingScale.spacing4
                        )
                        .placeholder(visible = isLoading),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.optionTitle
                )

                Text(
                    text = display.description,
                    modifier = Modifier
                        .padding(
                            start = SpacingScale.spacing4,
                            top = SpacingScale.spacing8
                        )
                        .placeholder(visible = isLoading),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.optionDescription
                )
            }
        }
        // Dividers only separate options, so none follows the last one, and a list with a single
        // option shows no divider at all.
        if (!isLast) {
            HorizontalDivider(
                modifier = Modifier.padding(vertical = SpacingScale.spacing32),
                thickness = Dimens.size1,
                color = AppTheme.colors.divider
            )
        }
    }
}

/**
 * Builds the whole screen from a SelectRoomState.Data snapshot and forwards every tap as a
 * SelectRoomEvent through onEvent.
 */
@Composable
fun SelectRoomSelectionTypeContent(
    onEvent: (SelectRoomEvent) -> Unit,
    display: SelectRoomState.Data,
    isLoading: Boolean
) {
    val scrollState = rememberScrollState()
    // canScrollBackward is true only after the content has scrolled away from the top. Because it
    // is read during composition, the layout recomposes whenever scrolling crosses that edge.
    val canScroll = scrollState.canScrollBackward
    // canScroll is passed as enabled, so the back layout's enabled flag follows the scroll
    // position rather than any loading state.
    CMBackButtonLayout(
        modifier = Modifier.windowInsetsPadding(WindowInsets.systemBars),
        enabled = canScroll,
        onClick = { onEvent(SelectRoomEvent.Back) },
        accessibilityData = display.backButtonAccessibilityData
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(
                    horizontal = SpacingScale.spacing16,
                    vertical = SpacingScale.spacing8
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = display.title,
                modifier = Modifier
                    .padding(
                        top = SpacingScale.spacing52,
                        bottom = SpacingScale.spacing40
                    )
                    .placeholder(visible = isLoading),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.screenTitle
            )

            // isLast is true only for the final index; with three options, only index 2 (size 3
            // minus 1) omits its divider.
            display.radioButtons.forEachIndexed { index, radioButton ->
                RadioSelection(
                    onEvent = onEvent,
                    display = radioButton,
                    isLoading = isLoading,
                    isLast = index == display.radioButtons.size - 1
                )
            }
            Spacer(modifier = Modifier.weight(1f))
            // The secondary button is drawn only when display.secondaryButton is non-null.
            // Otherwise the primary button follows the options directly.
            display.secondaryButton?.let { secondaryButton ->
                CMSecondaryButton(
                    modifier = Modifier
                        .fillMaxWidth(),
                    text = display.secondaryButton.title,
                    loading = secondaryButton.isLoading,
                    onClick = {
                        onEvent(display.secondaryButton.event)
                    }
                )
            }
            // The primary button is always shown. Its loading spinner comes from the button's own
            // isLoading, separate from the screen-wide isLoading flag that controls the
            // placeholders.
            CMPrimaryButton(
                modifier = Modifier
                    .padding(vertical = SpacingScale.spacing40)
                    .fillMaxWidth(),
                text = display.primaryButton.title,
                loading = display.primaryButton.isLoading,
                onClick = {
                    onEvent(display.primaryButton.event)
                }
            )
        }
    }
}
