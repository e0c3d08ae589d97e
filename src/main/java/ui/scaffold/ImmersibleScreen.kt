/*
 * Shows content either inside a titled scaffold or inside a full-screen dialog, switching between
 * the two with one remembered flag. While the flag is false the scaffold is shown; clicking its
 * body sets the flag and the dialog fades in, and dismissing or clicking the dialog clears the
 * flag again. Both branches run the same content lambda in an ImmersibleScope that carries the
 * flag and a toggle, so content can switch modes itself. Only the scaffold branch passes a working
 * snack bar callback.
 */
package ui.scaffold

import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.ui.semantics.applyImmersiveMode
import app.conversation.ext.subtleClickable

@Composable
fun ImmersibleScreen(
    @StringRes titleRes: Int,
    onClose: () -> Unit,
    content: @Composable ImmersibleScope.() -> Unit,
    defaultVisibility: Boolean = false,
) {
    // Keyed on defaultVisibility, so a new default value resets the mode; true means the dialog
    // branch is showing.
    var visible by remember(defaultVisibility) { mutableStateOf(defaultVisibility) }
    // Shown while visible is false; the two AnimatedVisibility blocks use opposite conditions, so
    // apart from the crossfade only one branch is on screen.
    AnimatedVisibility(
        visible = !visible,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        // The body click handler enters the dialog, while onBack passes leaving the screen to the
        // caller's onClose.
        DefaultScreen(
            title = stringResource(id = titleRes),
            onClose = { visible = true },
            onBack = onClose,
        ) {
            ImmersibleScope(
                visible = visible,
                onClose = { visible = !visible },
                it
            ).content()
        }
    }

    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        ImmersiveDialog(
            onClose = { visible = false }
        ) {
            // The dialog has no snack bar, so messages are ignored here.
            ImmersibleScope(
                visible = visible,
                onClose = { visible = !visible },
                {}
            ).content()
        }
    }
}


@Composable
private fun DefaultScreen(
    title: String,
    onClose: () -> Unit,
    onBack: () -> Unit,
    content: @Composable (showSnackBar: (message: String) -> Unit) -> Unit
) {
    ScreenScaffoldWithTitle(
        title = title,
        onBack = onBack,
        navigationIcon = Icons.Filled.Close,
        content = { innerPadding, showSnackBar ->
            Column(
                modifier =
                Modifier
                    .subtleClickable(onClose)
                    .padding(innerPadding)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Hands the scaffold's snack bar callback on, where it becomes the third
                // ImmersibleScope argument above.
                content(showSnackBar)
            }
        },
    )
}

@Composable
private fun ImmersiveDialog(
    onClose: () -> Unit,
    content: @Composable () -> Unit
) {
    Dialog(
        onDismissRequest = onClose,
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false
        ),
    ) {
        applyImmersiveMode(LocalContext.current)
        Box(
            modifier =
            Modifier
                .fillMaxSize()
                .subtleClickable(onClose)
        ) {
            content()
        }
    }
}
