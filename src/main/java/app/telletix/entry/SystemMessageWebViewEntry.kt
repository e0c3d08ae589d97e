/*
 * Shows a system web-view message as an inbound rich link whose menu is enabled only while the
 * entry is selected.
 */
package app.telletix.entry

import androidx.compose.runtime.Composable
import java.net.URL

@Composable
fun SystemMessageWebViewEntry(
    isSelected: Boolean,
    title: String,
    externalUrl: URL?
) {
    RichLinkEntry(
        isOutbound = false,
        isMenuEnabled = isSelected,
        title = title,
        url = externalUrl
    )
}
