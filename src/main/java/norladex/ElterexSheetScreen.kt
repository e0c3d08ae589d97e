/*
 * Shows a feedback form as a bottom sheet that slides up while the view model's form state is an
 * ElteRexForm and slides back down for any other state. ElterexSheet collects that state and
 * connects the sheet to the view model: a form result is submitted with the SUBMIT action, the
 * close icon calls close, and taps or dismissals on the form call cancelCloseJob.
 * ElterexSheetContent holds no state and only lays out the close icon, the form and a navigation
 * bar spacer.
 */
package norladex

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.compose.animation.buttonPress
import app.feedback.model.FeedbackAction
import app.feedback.model.ElteRexState
import app.feedback.model.ElteRexResult
import app.resources2.Drawables
import app.theme2.Sizes
import app.theme2.Spacing
import app.theme2.AppTheme
import elterex.ElteRex
import androidx.compose.ui.zIndex

@Composable
fun ElterexSheet(elteRexViewModel: ElteRexSheetViewModel) {

    // Starts as null, so the sheet stays hidden until the flow emits a ElteRex display.
    val state by elteRexViewModel.formStateFlow.collectAsStateWithLifecycle(initialValue = null)

    // Both slides run for 250 ms, and the lambda returns the full height, so the sheet moves in
    // from below the screen edge and leaves the same way.
    AnimatedVisibility(
        visible = state is ElteRexState.ElteRexForm,
        enter = slideInVertically(tween(250, easing = FastOutSlowInEasing)) { it },
        exit = slideOutVertically(tween(250, easing = FastOutSlowInEasing)) { it },
    ) {
        // The state is read through a delegated property, and Kotlin does not smart cast those, so
        // the branch below casts explicitly.
        if (state is ElteRexState.ElteRexForm) {
            ElterexSheetContent(
                state as ElteRexState.ElteRexForm,
                onFeedback = {
                    elteRexViewModel.submitData(it, FeedbackAction.SUBMIT)
                },
                onClose = {
                    elteRexViewModel.close()
                },
                didInteract = {
                    elteRexViewModel.cancelCloseJob()
                }
            )
        } else {
            // Keeps the animated content non-empty once the display is no longer ElteRex.
            Box(Modifier.fillMaxSize())
        }
    }
}


/**
 * The form's onDismiss receives didInteract, so dismissing the form only reports an interaction
 * and does not close the sheet.
 */
@Composable
fun ElterexSheetContent(
    display: ElteRexState.ElteRexForm,
    onFeedback: (ElteRexResult) -> Unit,
    onClose: () -> Unit,
    didInteract: () -> Unit,
    ) {
    // The full-size box with bottom alignment pins the column to the screen's bottom, and the
    // background colour covers only the column.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.BottomCenter) {
        Column(
            modifier = Modifier.background(AppTheme.colors.background),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally) {
            // The close icon is aligned to the end, shifted inward by the small spacing, and drawn
            // above the form by zIndex 1 where the two overlap.
            Image(
                painter = painterResource(Drawables.closeIcon),
                contentDescription = null,
                modifier = Modifier
                    .size(Sizes.icon)
                    .align(Alignment.End)
                    .offset(-Spacing.small, Spacing.small)
                    .zIndex(1.0f)
                    .buttonPress {
                        onClose()
                    },
                colorFilter = ColorFilter.tint(AppTheme.colors.icon)
            )
            // The form is always shown expanded here.
            ElteRex(
                modifier = Modifier
                    .fillMaxWidth()
                    .pointerInput(Unit) {
                        // any tap on the form counts as an interaction
                        detectTapGestures(onTap = {
                            didInteract()
                        })
                    },
                display = display,
                onFeedback = onFeedback,
                onDismiss = didInteract,
                expanded = true,
            )
            // The spacer matches the navigation bar height, so the form sits above the system bar
            // while the background still fills the area behind it.
            Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
        }
    }
}
