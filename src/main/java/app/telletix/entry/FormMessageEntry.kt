/*
 * Draws an inbound chat bubble that announces a form, with a form icon in the header and the title
 * as body text. The header's background and tint use the common branding colors when a click
 * handler is passed, and the form's disabled colors when it is null. The title is also the
 * bubble's accessibility description. It becomes the bubble's text message only when isMenuEnabled
 * is true. The onLongClick handler is handed to MessageBubble as its onClick.
 */
package app.telletix.entry

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.attachment.MessageBubble
import app.form.theme.SMIIcons
import app.form.theme.Spacing
import app.form.theme.branding

@Composable
internal fun FormMessageEntry(
    isMenuEnabled: Boolean,
    title: String,
    onLongClick: (() -> Unit)?,
) {
    // These are declared without initial values, and the if/else below assigns each one exactly
    // once, so both can stay read-only vals.
    val iconTint: Color
    val iconBackground: Color

    // The form can only be opened when a click handler is present; otherwise it is shown as disabled.
    if (onLongClick != null) {
        iconBackground = MaterialTheme.branding.common.iconBackground
        iconTint = MaterialTheme.branding.common.iconForeground
    } else {
        iconBackground = MaterialTheme.branding.form.formCellIconBackgroundDisabled
        iconTint = MaterialTheme.branding.form.formCellIconDisabled
    }

    // Drawn as an inbound bubble, while form responses are outbound.
    MessageBubble(
        modifier = Modifier.semantics { contentDescription = title },
        isOutbound = false,
        header = {
            Box(
                modifier = Modifier
                    .background(iconBackground)
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center,
            ) {
                // The icon has a null description because the bubble's semantics already carry the
                // title, so the icon is not announced separately.
                Icon(
                    modifier = Modifier.padding(Spacing.PaddingTokens.large),
                    painter = SMIIcons.Form,
                    tint = iconTint,
                    contentDescription = null,
                )
            }
        },
        content = {
            Text(
                text = title,
                style = MaterialTheme.typography.body1,
            )
        },
        textMessage = title.takeIf { isMenuEnabled },
        onClick = onLongClick,
    )
}
