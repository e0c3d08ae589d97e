/*
 * Renders a list of subscriber perks as pressable rows, showing the first four straight away and
 * the rest in an animated section behind a toggle button. SubscriberPerks splits the displays
 * between the two sections and owns the expanded flag. Each entry is drawn by SubscriberPerk,
 * which forwards that perk's own action to onEvent when pressed. The toggle flips the flag and
 * reports the new value through onEvent, and the same flag drives both the reveal animation and
 * the chevron rotation. isLoading is passed down so that all text and the perk images draw as
 * placeholders.
 */
package perks

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import app.compose.animation.buttonPress
import app.loading.placeholder
import app.resources2.Drawables
import app.subscription.details.MyCmSubscriptionPerkButtonDisplay as PerkButtonDisplay
import app.subscription.details.MyCmSubscriptionPerkDisplay as PerkDisplay
import app.subscription.details.SubscriptionDetailsAction
import app.theme2.AppTheme
import app.theme2.Dimens
import app.theme2.SmallSpacing
import app.theme2.SpacingScale

/**
 * Draws one perk as a full-width rounded card with an optional leading image, the perk name, and a
 * trailing icon only when the perk has an action.
 */
@Composable
fun SubscriberPerk(
modifier: Modifier = Modifier,
display: PerkDisplay,
onEvent: (SubscriptionDetailsAction) -> Unit,
isLoading: Boolean,
) {
// The bottom padding comes before the background, so the gap between cards sits outside the
// rounded shape.
val sizedModifier = modifier
.padding(bottom = SpacingScale.spacing16)
.fillMaxWidth()

// Padding applied after the background insets the content inside the card.
val backgroundModifier = sizedModifier
.background(color = AppTheme.colors.background, shape = RoundedCornerShape(SmallSpacing.gapXsOuter))
.padding(SpacingScale.spacing16)

// The whole card handles presses, but nothing is sent to onEvent when display.action is null.
val clickableModifier = backgroundModifier.buttonPress {
display.action?.let {
onEvent(it)
}
}

Row (
modifier = clickableModifier,
verticalAlignment = Alignment.CenterVertically,
horizontalArrangement = Arrangement.spacedBy(SpacingScale.spacing16)
) {
    // Display leading [image] if available
display.imageResId?.let {
    Image(
        painter = painterResource(id = it),
        contentDescription = null,
        modifier = Modifier
            .width(Dimens.size40)
            .placeholder(isLoading)
    )
}
   Text(
        text = display.name,
    color = AppTheme.colors.primary,
    style = AppTheme.typography.body,
    modifier = Modifier.placeholder(isLoading)
   )

    // The spacer and trailing icon appear only for perks with an action. The weighted spacer takes
    // all leftover width, which pushes the icon to the right edge of the full-width row.
    if (display.action != null) {
        // A spacer to push the trailing icon to the end
        Spacer(modifier = Modifier.weight(1f))

        Image(
            painter = painterResource(id = Drawables.actionIcon),
            contentDescription = null,
            modifier = Modifier
                .width(Dimens.gap12)

            .placeholder(isLoading)
        )
    }
}
}

@Composable
fun SubscriberPerks(
modifier: Modifier = Modifier,
displays: List<PerkDisplay>,
button: PerkButtonDisplay,
onEvent: (SubscriptionDetailsAction) -> Unit,
isLoading: Boolean
) {
// Held in remember, so it survives recomposition but lasts only while this composable stays in the
// composition. It starts collapsed.
var expanded by remember { mutableStateOf(false) }
// Animates between 0 and 180 degrees so the chevron turns over as the section opens and closes.
val chevronRotation by animateFloatAsState(
targetValue = if (expanded) 180f else 0f,

)
// Sets how many perks show without expanding. With 6 displays, take shows items 0 to 3 and
// takeLast shows items 4 and 5.
val maxInitialRows = 4

Column(
modifier = modifier.padding(start = SpacingScale.spacing20, end = SpacingScale.spacing20, bottom = SpacingScale.spacing20),
verticalArrangement = Arrangement.Top,
horizontalAlignment = Alignment.Start
) {
    // First perks, always shown
displays.take(maxInitialRows).forEach {
    SubscriberPerk(display = it, onEvent = onEvent, isLoading = isLoading)
}
// Remaining perks, shown when expanded
AnimatedVisibility(
    visible = expanded,
    enter = expandVertically(),
    exit = shrinkVertically(),
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The count is coerced to at least zero. With 3 displays, 3 − 4 = −1 becomes 0, so this
        // section is empty and no perk is shown twice.
        displays.takeLast((displays.size - maxInitialRows).coerceAtLeast(0)).forEach {
            SubscriberPerk(display = it, onEvent = onEvent, isLoading = isLoading)
        }
    }
}

// Button toggling collapsed/expanded state
Row(
    modifier = Modifier.fillMaxWidth(),
    verticalAlignment = Alignment.Top,
    horizontalArrangement = Arrangement.Center
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier =Modifier
            .border(Dimens.size1, AppTheme.colors.primary, RoundedCornerShape(50))
            .padding(vertical = SpacingScale.spacing6)
            .padding(start = SpacingScale.spacing12, end = SpacingScale.spacing4)

            .buttonPress {
                // The flag is flipped before the event is sent, so PerksExpanded carries the new
                // state.
                expanded = !expanded
                onEvent(SubscriptionDetailsAction.PerksExpanded(expanded))
            }
    ) {
        // Text label (expand or collapse)
        Text(
            text = if (expanded) button.collapseText else button.expandText,
            color = AppTheme.colors.primary,
            style = AppTheme.typography.body,
            modifier = Modifier
                .padding(end = SpacingScale.spacing2)
                .placeholder(isLoading)
        )

        // Icon rotated by the expand animation
        Image(
            painter = painterResource(id = Drawables.expandIcon),
            contentDescription = null,
            modifier = Modifier
                .width(Dimens.gap24)
                .rotate(chevronRotation)
        )
    }
}
}
}
