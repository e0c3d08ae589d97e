/*
 * Shows a tappable badge holding either an animated ellipsis or a message label, drawn inside an
 * outlined button after a downward chevron. NotificationBadge chooses the content from the state
 * and passes visibility, the click handler and that content to the private container. The
 * container draws nothing when not visible. Otherwise it builds button colors and the border color
 * from one inbound color set whose content color is the brand accent.
 */
package telletix.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.attachment.AnimatedEllipsis
import app.attachment.defaultInboundColors
import app.form.theme.SMIIcons
import app.form.theme.Spacing
import app.form.theme.branding
import app.ui.R

@Composable
fun NotificationBadge(visible: Boolean, notificationBadgeState: NotificationBadgeState, onClick: () -> Unit) {
    // Visibility is the caller's flag combined with the state, so visible=true with state None
    // still draws nothing.
    NotificationBadgeContainer(
        visible = visible && notificationBadgeState != NotificationBadgeState.None,
        onClick = onClick,
        content = {
            when (notificationBadgeState) {
                // The empty else branch only covers None, which the container never draws because
                // visibility is already false then.
                NotificationBadgeState.Typing -> AnimatedEllipsis()
                NotificationBadgeState.Message -> Text(text = stringResource(R.string.notification_badge_message))
                else -> {}
            }
        },
    )
}

@Composable
private fun NotificationBadgeContainer(visible: Boolean, onClick: () -> Unit, content: @Composable () -> Unit) {
    // When false nothing is emitted, so the badge takes no space and has no click target.
    if (visible) {
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier.padding(Spacing.PaddingTokens.medium),
        ) {
            val bubbleColors = defaultInboundColors(
                contentColor = MaterialTheme.branding.colors.accent,
            )
            // These colors come from the same set as the border outline, so the fill and outline
            // match.
            val buttonColors = bubbleColors.asButtonColors

            // sizeIn sets only minimums, so longer content such as the message label can make the
            // button larger.
            Button(
                onClick = onClick,
                border = BorderStroke(Spacing.BorderTokens.thin, bubbleColors.containerOutlineColor),
                colors = buttonColors,
                modifier = Modifier.sizeIn(minWidth = Spacing.SurfaceSizes.md, minHeight = Spacing.SurfaceSizes.sm),
            ) {
                // spacedBy with CenterHorizontally keeps the chevron and content as a centered
                // group when the minimum width exceeds their combined width.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(Spacing.PaddingTokens.medium, Alignment.CenterHorizontally),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        painter = SMIIcons.ChevronDown,
                        contentDescription = stringResource(R.string.notification_badge_icon_description),
                        tint = MaterialTheme.branding.colors.accent,
                    )
                    // Content always follows the chevron, spaced by the medium padding token.
                    content()
                }
            }
        }
    }
}
