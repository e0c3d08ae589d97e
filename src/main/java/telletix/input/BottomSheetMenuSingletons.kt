/*
 * Holds composable lambdas for the bottom sheet menu's photo, camera and file icons and their
 * matching spacers, each created once as an object property so every caller reuses the same lambda
 * instance. Each icon and each spacer takes a 24 dp square.
 */
package telletix.input

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.DialogProperties
import app.form.theme.SMIIcons
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.ui.unit.Dp

internal object BottomSheetMenuSingletons {
    /**
     * The null contentDescription makes accessibility services treat the icon as decorative, so it
     * gets no spoken label.
     */
    val photoIcon: @Composable () -> Unit = {
        Icon(
            SMIIcons.Photo,
            contentDescription = null,
            modifier = Modifier.size(Dp(24f)),
        )
    }

    /**
     * Takes the same 24 dp square as photoIcon, so putting one in place of the other leaves the
     * layout size unchanged.
     */
    val photoSpacer: @Composable () -> Unit = {
        Spacer(modifier = Modifier.size(Dp(24f)))
    }

    val cameraIcon: @Composable () -> Unit = {
        Icon(
            SMIIcons.Camera,
            contentDescription = null,
            modifier = Modifier.size(Dp(24f)),
        )
    }

    val cameraSpacer: @Composable () -> Unit = {
        Spacer(modifier = Modifier.size(Dp(24f)))
    }

    val fileIcon: @Composable () -> Unit = {
        Icon(
            SMIIcons.File,
            contentDescription = null,
            modifier = Modifier.size(Dp(24f)),
        )
    }

    val fileSpacer: @Composable () -> Unit = {
        Spacer(modifier = Modifier.size(Dp(24f)))
    }

    // Menu with no-op callbacks and default dialog properties.
    @JvmField
    val menuPreview: @Composable () -> Unit = {
        BottomSheetMenu(true, 3, { }, { }, DialogProperties())
    }
}
