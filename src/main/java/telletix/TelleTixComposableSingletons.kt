/*
 * Keeps two composable lambdas as single shared values: one draws the loading feed placeholder
 * within an animated-visibility scope, the other draws the feed icon.
 */
package telletix

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.telletix.loading.LoadingFeedPlaceholder.drawLoadingFeedPlaceholder
import theme.ChatIcons
import theme.chatTheme
import ui.R

internal object TelleTixComposableSingletons {
    //@formatter:off
    val lambda1: @Composable (AnimatedVisibilityScope.() -> Unit) = @Composable { drawLoadingFeedPlaceholder() }
    //@formatter:on
    val lambda2: @Composable (() -> Unit) = @Composable {
        // Tinted with the chat theme's icon foreground colour and labelled by a localized string
        // resource.
        Icon(
            painter = ChatIcons.feedIcon(),
            contentDescription = stringResource(R.string.feed_icon_description),
            tint = MaterialTheme.chatTheme.colors.iconForeground,
        )
    }

}
