/*
 * Provides one composable lambda that draws the sharp search icon with theme padding and tint,
 * held as a property of a singleton object so every caller shares the same lambda instance.
 */
package app.ralrevan.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.AppTheme
import app.theme2.Dimens
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.sharp.Search

@Suppress("ObjectPropertyName", "ktlint:standard:property-naming")
object ComposableSingletons {

    /**
     * The content description is null, so accessibility services treat the icon as decorative;
     * because the property is a var, it can be reassigned.
     */
    var `lambda-1`: @Composable () -> Unit = {
        Icon(
            modifier = Modifier.padding(Dimens.size2Alt),
            imageVector = Icons.Sharp.Search,
            contentDescription = null,
            tint = AppTheme.colors.iconTint,
        )
    }
}
