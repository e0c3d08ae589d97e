package app.attachment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.d
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.ChatIcons
import app.form.theme.Spacing

/**
 * Body of [MessageBubbleLambdas.columnLayout]: an icon inside a padded, colored box.
 */
@Composable
internal fun ColumnLayoutLambda() {
    // Modifier order matters: the background comes before the padding, so the color fills the
    // padded area around the icon.
    Box(
        modifier = Modifier
            .background(k2.q1_2.b.c())
            .padding(Spacing.PaddingTokens.large)
            .d(),
        contentAlignment = e2.c_2.a.e(),
    ) {
        p1.a(
            ChatIcons.error,
            null,
        )
    }
}
