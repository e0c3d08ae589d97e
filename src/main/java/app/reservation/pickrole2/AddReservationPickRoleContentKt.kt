/*
 * Draws the role-picking step of adding a reservation as a Compose screen. It shows a title, a
 * description, two selectable role cards, and a next button pinned to the bottom, all inside a
 * back-button layout. Every part reads from one PickRoleState.Data value. Every user action goes
 * out through the single onEvent callback, and each card or button supplies its own event object.
 * The screen-level isLoading flag goes to each text's placeholder modifier, and the text values
 * from display stay in place.
 */
package app.reservation.pickrole2

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.animation.buttonPress
import app.loading.placeholder
import app.presentation.backbutton.CMBackButtonLayout
import app.presentation.buttons.CMPrimaryButton
import app.presentation.buttons.CMRadioButton as CmRadioButton
import app.theme2.AppTheme
import app.theme2.SmallSpacing
import app.theme2.SpacingScale
import reservation.PickRoleEvent
import reservation.PickRoleState
import reservation.AddReservationRoleDisplay as ReservationRoleDisplay

/**
 * Stateless: the caller owns the state and must recompose with a new display to reflect a
 * selection or the next button's state.
 */
@Composable
internal fun AddReservationPickRoleContent(
    onEvent: (PickRoleEvent) -> Unit,
    display: PickRoleState.Data,
    isLoading: Boolean,
) {
    val scrollState = rememberScrollState()
    // Back taps emit PickRoleEvent.Back; whether the layout accepts them is tied to
    // scrollState.canScrollForward.
    CMBackButtonLayout(
        modifier = Modifier
            .windowInsetsPadding(WindowInsets.systemBars)
            .fillMaxSize(),
        enabled = scrollState.canScrollForward,
        onClick = { onEvent(PickRoleEvent.Back) },
        content = {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        start = SpacingScale.spacing24,
                        top = SpacingScale.spacing64,
                        end = SpacingScale.spacing24,
                        bottom = SpacingScale.spacing24,
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    modifier = Modifier.placeholder(isLoading),
                    text = display.title,
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.headlineStyle,
                )
                Text(
                    modifier = Modifier
                        .padding(top = SpacingScale.spacing16)
                        .placeholder(isLoading),
                    text = display.description,
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.bodyStyle,
                )

                // The caller's modifier comes before the card's border inside PickRoleContent, so
                // this top padding of 32 falls outside the outlined card, not inside it.
                PickRoleContent(
                    modifier = Modifier
                        .padding(top = SpacingScale.spacing32)
                        .buttonPress {
                            // A tap always reaches the buttonPress handler, so this check is what
                            // keeps a disabled role card from sending its event. The card is still
                            // drawn as usual.
                            if (display.primaryGuest.enabled) {
                                onEvent(display.primaryGuest.event)
                            }
                        },
                    display = display.primaryGuest,
                    isLoading = isLoading,
                )

                // The secondary card uses a smaller gap of 16, so the two cards sit closer to each
                // other than the first card sits to the description.
                PickRoleContent(
                    modifier = Modifier
                        .padding(top = SpacingScale.spacing16)
                        .buttonPress {
                            if (display.secondaryGuest.enabled) {
                                onEvent(display.secondaryGuest.event)
                            }
                        },
                    display = display.secondaryGuest,
                    isLoading = isLoading,
                )

                // This spacer takes all leftover height in the full-size column, which pushes the
                // next button to the bottom edge. With a tall card list, the spacer shrinks toward
                // zero.
                Spacer(modifier = Modifier.weight(1f))

                // The button's enabled and loading states come from display.nextButton. The
                // screen-wide isLoading flag only drives the placeholder.
                CMPrimaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = SpacingScale.spacing12)
                        .placeholder(isLoading),
                    text = display.nextButton.title,
                    onClick = { onEvent(display.nextButton.event) },
                    enabled = display.nextButton.enabled,
                    isLoading = display.nextButton.loading,
                )
            }
        },
    )
}

/**
 * Renders one outlined role card: a radio indicator beside a title, a bordered label, and an
 * optional description. The card itself does not respond to taps; the caller attaches that
 * behaviour through modifier.
 */
@Composable
private fun PickRoleContent(
    modifier: Modifier = Modifier,
    display: ReservationRoleDisplay,
    isLoading: Boolean,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .border(
                width = 1.dp,
                color = AppTheme.colors.border,
                shape = RoundedCornerShape(SmallSpacing.gapXsOuter),
            ),
        horizontalArrangement = Arrangement.spacedBy(SpacingScale.spacing16),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The radio gets a null click handler, so it only shows display.isSelected. Selection
        // changes come from the caller's buttonPress on the whole row.
        CmRadioButton(
            selected = display.isSelected,
            onClick = null,
            modifier = Modifier.padding(
                start = SpacingScale.spacing12,
                top = SpacingScale.spacing12
            ),
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    end = SpacingScale.spacing12,
                    top = SpacingScale.spacing16,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                modifier = Modifier.placeholder(isLoading),
                text = display.title,
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.titleStyle,
            )
            Spacer(modifier = Modifier.height(SpacingScale.spacing8))
            // The border is applied before the padding, so the 8 by 4 padding sits inside the
            // outline and gives the label a small tag shape.
            Text(
                modifier = Modifier
                    .border(
                        width = 1.dp,
                        color = AppTheme.colors.border,
                        shape = RoundedCornerShape(SmallSpacing.gapXsOuter),
                    )
                    .placeholder(isLoading)
                    .padding(
                        horizontal = SpacingScale.spacing8,
                        vertical = SpacingScale.spacing4
                    ),
                text = display.label,
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.bodyStyle,
            )
            // When description is null, no text and no 4-unit top padding are added; the label is
            // then followed directly by the trailing 12-unit spacer.
            display.description?.let { description ->
                Text(
                    modifier = Modifier
                        .padding(top = SpacingScale.spacing4)
                        .placeholder(isLoading),
                    text = description,
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.bodyStyle,
                )
            }
            Spacer(modifier = Modifier.height(SpacingScale.spacing12))
        }
    }
}
