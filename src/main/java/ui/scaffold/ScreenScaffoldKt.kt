/*
 * Builds a Material 3 screen frame with a top bar, a snackbar host and the caller's content.
 * ScreenScaffold turns a string resource into text and hands off to ScreenScaffoldWithTitle, which
 * remembers a SnackbarHostState, a coroutine scope and the last snackbar job across
 * recompositions. The top bar actions and the content both receive the same showSnackBar callback.
 * That callback goes through launchSnackBar, so a new message cancels the pending one instead of
 * queuing behind it. A tap anywhere on the scaffold clears keyboard focus.
 */
package ui.scaffold

import androidx.annotation.StringRes
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import app.form.theme.smiTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Screen scaffold with a top bar, a snackbar host and the screen content
 *
 * @param title String resource of the title
 * @param onBack Back action
 */
@Composable
fun ScreenScaffold(
    /* String resource of title */
    @StringRes title: Int,
    /* Back action */
    onBack: () -> Unit,
    /* Navigation icon, no back button when null */
    navigationIcon: ImageVector? = Icons.Filled.ArrowBack,
    /* Top bar actions */
    topBarActions: @Composable RowScope.(showSnackBar: (String) -> Unit) -> Unit = {},
    /* Background color */
    backgroundColor: Color = MaterialTheme.smiTheme.colors.background,
    /* Contents */
    content: @Composable (paddingValues: PaddingValues, showSnackBar: (String) -> Unit) -> Unit,
) = ScreenScaffoldWithTitle(stringResource(title), onBack, navigationIcon, topBarActions, backgroundColor, content)

/**
 * Screen scaffold with a top bar, a snackbar host and the screen content
 *
 * @param title Title
 * @param onBack Back action
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScreenScaffoldWithTitle(
    /* Title */
    title: String,
    /* Back action */
    onBack: () -> Unit,
    /* Navigation icon, no back button when null */
    navigationIcon: ImageVector? = Icons.Filled.ArrowBack,
    /* Top bar actions */
    topBarActions: @Composable RowScope.(showSnackBar: (String) -> Unit) -> Unit = {},
    /* Background color */
    backgroundColor: Color = MaterialTheme.smiTheme.colors.background,
    /* Contents */
    content: @Composable (paddingValues: PaddingValues, showSnackBar: (String) -> Unit) -> Unit,
) {
    // Remembered so the same host state survives recomposition; the SnackbarHost below and every
    // launched snackbar job share this one instance.
    val snackBarHostState: SnackbarHostState = remember { SnackbarHostState() }

    // The scope is tied to this composable's lifetime, so any snackbar still running is cancelled
    // when the scaffold leaves composition.
    val scope: CoroutineScope = rememberCoroutineScope()
    // Holds the job of the snackbar most recently launched, and is null before the first message.
    // Both showSnackBar callbacks read and replace this one value, which is what lets either
    // source cancel the other's message.
    var snackBarJob: Job? by remember { mutableStateOf<Job?>(null) }
    // Read during composition because the tap handler runs outside composition and cannot look up
    // the composition local itself.
    val focusManager: FocusManager = LocalFocusManager.current

    Scaffold(
        // Tapping anywhere on the screen clears the focus
        modifier = Modifier.pointerInput(Unit) {
            // The Unit key sets the handler up once and does not restart it on recomposition, so
            // it keeps the focusManager captured on the first composition.
            detectTapGestures(onTap = { focusManager.clearFocus() })
        },
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        text = title,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.titleLarge,
                        color = MaterialTheme.smiTheme.topBar.titleColor,
                    )
                },
                navigationIcon = {
                    if (navigationIcon != null) {
                        // onBack is wired only through this button, so with a null navigationIcon
                        // the back action is never invoked from here.
                        IconButton(onClick = onBack) {
                            // The vector's name doubles as the content description.
                            Icon(
                                navigationIcon,
                                navigationIcon.name,
                                tint = MaterialTheme.smiTheme.topBar.iconColor,
                            )
                        }
                    }
                },
                actions = {
                    topBarActions { snackBarText ->
                        snackBarJob = launchSnackBar(snackBarText, snackBarHostState, scope, snackBarJob)
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = MaterialTheme.smiTheme.topBar.containerColor,
                ),
            )
        },
        snackbarHost = {
            SnackbarHost(hostState = snackBarHostState)
        },
        containerColor = backgroundColor,
    ) {
        // The padding comes from Scaffold and covers the top bar area; content must apply it or it
        // will draw underneath the bar.
        content(it) { snackBarText ->
            snackBarJob = launchSnackBar(snackBarText, snackBarHostState, scope, snackBarJob)
        }
    }
}

/**
 * Returns the new job, and the caller has to store it so that the next call can cancel it.
 */
private fun launchSnackBar(
    text: String,
    snackBarHostState: SnackbarHostState,
    scope: CoroutineScope,
    snackBarJob: Job?,
): Job {
    // Cancelling the previous job cancels its suspended showSnackbar, which dismisses that
    // snackbar. For example, if messages A and B arrive quickly, A is removed and only B stays on
    // screen.
    snackBarJob?.cancel()
    return scope.launch {
        // Suspends until the snackbar is dismissed or times out, so the job stays active for as
        // long as the message is visible.
        snackBarHostState.showSnackbar(text)
    }
}
