/*
 * Draws the error icon centered in a padded box on the branding error background;
 * FieldWithIconLambda uses it as the header of its bubble.
 */
package app.attachment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.form.theme.SMIIcons
import app.form.theme.branding
import app.form.theme.Spacing

@Composable
internal fun ColumnLayoutAltLambda() {
    // Background comes before padding, so the padded area is colored too; wrapContentSize lets the
    // box shrink to the icon plus padding.
    Box(
                    modifier = Modifier
                    .background(MaterialTheme.branding.icon.errorBackground)
                    .padding(Spacing.PaddingTokens.large)
                    .wrapContentSize(),

                    contentAlignment = Alignment.Center,
                    ) {
                    // A null description leaves the icon out of accessibility.
                    Icon(
                    SMIIcons.Error,
                    null,
                    )
                    }
}
