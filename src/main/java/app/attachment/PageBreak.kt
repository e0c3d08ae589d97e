/*
 * Builds a full-width row in which the content takes its own width and two dividers split what
 * remains.
 */
package app.attachment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.form.theme.Spacing
import themecolors.SMIColorSchemes

/**
 * A break in the feed: the content (a date, a notice) centred between two separator lines.
 */
@Composable
fun PageBreak(content: @Composable RowScope.() -> Unit) {
    // The separator colour comes from the colour scheme provided through composition, so it
    // follows whatever scheme encloses this call.
    val separator = SMIColorSchemes.colorSchemesLocal.current.telleTix.chatSeparator
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = Spacing.PaddingTokens.medium),
        horizontalArrangement = Arrangement.spacedBy(Spacing.PaddingTokens.medium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both dividers carry weight 1f, so after the content is measured they share the leftover
        // width equally, which keeps the content centred.
        HorizontalDivider(modifier = Modifier.weight(1f), color = separator)
        content()
        HorizontalDivider(modifier = Modifier.weight(1f), color = separator)
    }
}
