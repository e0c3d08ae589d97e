/*
 * Renders a chat bubble for a link, with an optional file preview stacked above an info bar that
 * shows the title and the link's host. RichLinkEntry wraps everything in MessageBubble, decides
 * what a click does and how wide the text may grow, then hands that width modifier to InfoBar.
 * InfoBar places the title and host text beside a trailing chevron.
 */
package app.telletix.entry

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import app.attachment.AttachmentPreview
import app.attachment.MessageBubble
import app.form.theme.Spacing
import app.form.theme.Spacing.PaddingTokens
import app.form.theme.Spacing.SizeTokens
import app.form.theme.SMIIcons
import app.form.theme.branding
import java.io.File
import java.net.URL

// ---------------------------------------------------------------------------
// RichLinkEntry
// ---------------------------------------------------------------------------

@Composable
fun RichLinkEntry(
    isOutbound: Boolean,
    isMenuEnabled: Boolean,
    title: String,
    url: URL?,
    file: File? = null,
    onClick: (() -> Unit)? = null,
) {
    val uriHandler = LocalUriHandler.current
    // With a file preview the text stretches to the bubble's full width to line up with the
    // full-width preview. Without one it is only held to the bubble's minimum width.
    val infoBarModifier = when (file != null) {
        true -> Modifier.fillMaxWidth()
        false -> Modifier.widthIn(min = SizeTokens.bubbleMinWidth)
    }
    // The accessibility description falls back to the title when url is null. The title is passed
    // as textMessage only when the menu is enabled. For the click, an explicit onClick wins;
    // otherwise a non-null url is opened through the platform URI handler; with neither, null is
    // passed.
    MessageBubble(
        modifier = Modifier.semantics { contentDescription = url?.toString() ?: title },
        isOutbound = isOutbound,
        contentPadding = PaddingValues(Spacing.SurfaceSizes.bubblePadding),
        textMessage = title.takeIf { isMenuEnabled },
        onClick = onClick ?: url?.toString()?.let { { uriHandler.openUri(it) } },
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The preview appears only for a non-null file, and its height is clamped between the
            // medium and previewMaxHeight size tokens.
            file?.let {
                AttachmentPreview(
                    model = it,
                    modifier = Modifier.fillMaxWidth()
                        .sizeIn(minHeight = SizeTokens.medium, maxHeight = SizeTokens.previewMaxHeight),
                )
            }
            // The width modifier is applied to each Text inside InfoBar, not to InfoBar's outer
            // Box.
            InfoBar(modifier = infoBarModifier, title = title, url = url)
        }
    }
}

/**
 * The caller's modifier goes to both Text elements, while the Box keeps its own padding. CenterEnd
 * alignment places the chevron at the end, vertically centred over the text column.
 */
@Composable
private fun InfoBar(
    modifier: Modifier = Modifier,
    title: String,
    url: URL?,
) {
    val colors = MaterialTheme.branding.colors
    // This one size is used both for the chevron and for the text column's end padding, so the two
    // stay in step if the token changes.
    val smallIconDimension: Dp = SizeTokens.iconSmall
    Box(modifier = Modifier.padding(PaddingTokens.large), contentAlignment = Alignment.CenterEnd) {
        // End padding keeps the text clear of the chevron icon
        Column(
            modifier = Modifier.padding(end = PaddingTokens.medium + smallIconDimension),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(PaddingTokens.small, Alignment.CenterVertically),
        ) {
            Text(
                text = title,
                modifier = modifier,
                color = colors.primary,
                style = MaterialTheme.typography.bodyMedium,
            )
            // Only the URL's host is shown, so the path and query never appear. The line is
            // omitted entirely when url is null.
            url?.let {
                Text(
                    text = it.host,
                    modifier = modifier,
                    color = colors.primary,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
        // A null contentDescription leaves the chevron to screen readers as decoration.
        Icon(
            painter = SMIIcons.ChevronEnd,
            contentDescription = null,
            modifier = Modifier.size(smallIconDimension),
            tint = MaterialTheme.branding.iconColors.defaultTint,
        )
    }
}
