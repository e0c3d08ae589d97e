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
 * Body of columnLayoutAlt, the avatar of fieldWithIcon; same content as columnLayout.
 */
@Composable
internal fun ColumnLayoutAltLambda() {
    // The background precedes the padding, so the color also covers the padded margin around the
    // icon.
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
