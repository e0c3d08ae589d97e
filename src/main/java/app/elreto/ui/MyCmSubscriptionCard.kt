/*
 * Renders a membership card whose body depends on the MembershipState it receives. A shadowed,
 * rounded surface box hosts either a single become-member button for non-subscribers or two
 * stacked full-width buttons for subscribers. Each button hands its NavItem to the shared onEvent
 * callback instead of acting on it, and isLoading is passed into both branches. Any other state
 * leaves the card as an empty surface.
 */
package app.elreto.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import app.compose.animation.buttonPressWithDefaults
import app.presentation.buttons.CMPrimaryButton
import app.presentation.buttons.CMSecondaryButton
import app.theme2.AppTheme
import app.theme2.Dimens
import app.theme2.SmallSpacing
import app.theme2.SpacingScale
import membership.menu.MembershipState
import membership.menu.MembershipState.NonSubscriber
import membership.menu.MembershipState.Subscriber
import membership.menu.NavItem
import ui.placeholder.placeholder

@Composable
fun MyCmSubscriptionCard(
    modifier: Modifier = Modifier,
    display: MembershipState,
    isLoading: Boolean,
    onEvent: (NavItem) -> Unit
) {
    // The shadow uses clip = false and the same corner shape as the background, so the shadow
    // spreads past the bounds while the fill keeps its rounded corners.
    Box(
        modifier = modifier
            .shadow(
                elevation = Dimens.size6,
                shape = RoundedCornerShape(SmallSpacing.gapXsOuter),
                clip = false,
            )
            .background(
                shape = RoundedCornerShape(SmallSpacing.gapXsOuter),
                color = AppTheme.colors.surface,
            ),
        contentAlignment = Alignment.TopStart,
        propagateMinConstraints = false,
    ) {
        // The else branch draws nothing inside the box, so only the shadowed surface appears for
        // other states.
        when (display) {
            is NonSubscriber -> {
                NonSubscriberContent(
                    display = display,
                    isLoading = isLoading,
                    onEvent = onEvent,
                )
            }

            is Subscriber -> SubscriberContent(
                display = display,
                isLoading = isLoading,
                onEvent = onEvent,
            )

            else -> {}
        }
    }
}

@Composable
private fun NonSubscriberContent(
    modifier: Modifier = Modifier,
    display: NonSubscriber,
    isLoading: Boolean,
    onEvent: (NavItem) -> Unit
) {

    // The caller's modifier is extended here with 16 of padding and a press handler.
    MyCmButton(
        display = display.becomeMemberButton,
        enabled = isLoading,
        modifier = modifier
            .padding(SpacingScale.spacing16)
            .buttonPressWithDefaults(enabled = !isLoading) {
                // The event is read from display.becomeMemberButton when the press fires, so it
                // matches the state of the last composition.
                onEvent(display.becomeMemberButton.event)
            },
    )
}

@Composable
private fun SubscriberContent(
    modifier: Modifier = Modifier,
    display: Subscriber,
    isLoading: Boolean,
    onEvent: (NavItem) -> Unit
) {
    // The 16 padding surrounds both buttons, and spacedBy puts 12 between them.
    Column(
        modifier = modifier.padding(SpacingScale.spacing16),
        verticalArrangement = Arrangement.spacedBy(SpacingScale.spacing12),
        horizontalAlignment = Alignment.Start
    ) {

        // Both buttons take placeholder(isLoading), so they enter and leave the loading look
        // together.
        CMPrimaryButton(
            text = display.detailsButton.title,
            onClick = { onEvent(display.detailsButton.event) },
            modifier = Modifier
                .fillMaxWidth()
                .placeholder(isLoading),
        )

        CMSecondaryButton(
            text = display.memberIdButton.title,
           onClick = { onEvent(display.memberIdButton.event) },
            modifier = Modifier
                .fillMaxWidth()
                .placeholder(isLoading),
        )
    }
}
