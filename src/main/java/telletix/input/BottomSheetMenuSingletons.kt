package telletix.input

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.DialogProperties
import app.form.theme.SMIIcons
import spacing.Spacer
import units.DimensionUnits
import widgets.icon

/**
 * Each lambda is built once and held here, so every use receives the same instance rather than a
 * new one per composition.
 */
internal object BottomSheetMenuSingletons {
    /**
     * A null contentDescription leaves the icon out of accessibility announcements.
     */
    val photoIcon: @Composable () -> Unit = {
        icon(
            SMIIcons.Photo,
            contentDescription = null,
            modifier = androidx.compose.foundation.layout.t_2.o(Modifier, DimensionUnits(24f)),
        )
    }

    /**
     * Takes the same modifier arguments as photoIcon.
     */
    val photoSpacer: @Composable () -> Unit = {
        Spacer(modifier = androidx.compose.foundation.layout.t_2.o(Modifier, DimensionUnits(24f)))
    }

    val cameraIcon: @Composable () -> Unit = {
        icon(
            SMIIcons.Camera,
            contentDescription = null,
            modifier = androidx.compose.foundation.layout.t_2.o(Modifier, DimensionUnits(24f)),
        )
    }

    val cameraSpacer: @Composable () -> Unit = {
        Spacer(modifier = androidx.compose.foundation.layout.t_2.o(Modifier, DimensionUnits(24f)))
    }

    val fileIcon: @Composable () -> Unit = {
        icon(
            SMIIcons.File,
            contentDescription = null,
            modifier = androidx.compose.foundation.layout.t_2.o(Modifier, DimensionUnits(24f)),
        )
    }

    val fileSpacer: @Composable () -> Unit = {
        Spacer(modifier = androidx.compose.foundation.layout.t_2.o(Modifier, DimensionUnits(24f)))
    }

    // Menu with no-op callbacks and default dialog properties.
    @JvmField
    val menuPreview: @Composable () -> Unit = {
        BottomSheetMenu(true, 3, { }, { }, DialogProperties())
    }
}
