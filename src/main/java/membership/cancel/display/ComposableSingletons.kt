/*
 * Holds a single composable lambda that draws the subscription icon with theme padding and no
 * content description. Its String argument is ignored.
 */
package membership.cancel.display

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.errors.IconRes
import app.theme2.Dimens

object ComposableSingletons {
    val iconContent: @Composable (String) -> Unit = { _ ->
        Image(
            painter = painterResource(IconRes.subscriptionIcon),
            contentDescription = null,
            modifier = Modifier.padding(all = Dimens.iconPadding),
        )
    }
}
