package norladex

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.C
import androidx.compose.animation.H
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.b
import androidx.compose.foundation.layout.f
import androidx.compose.foundation.layout.h
import androidx.compose.foundation.layout.o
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
import app.feedback.model.ElteRexDisplay
import app.feedback.model.ElteRexResult
import app.resources2.Drawables
import app.theme.AppDimensions
import app.theme.AppSpacing
import app.theme2.AppTheme
import e2.a
import elterex.ElteRex
import r0.f
import w0.a
import w0.b

@Composable
fun ElterexSheet(elteRexViewModel: ElterexSheetViewModel) {

    // Starts as null, so the sheet stays hidden until the flow emits a ElteRex display.
    val state by elteRexViewModel.formStateFlow.collectAsStateWithLifecycle(initialValue = null)

    // Enter and exit share a 250 ms tween, so showing and hiding take equal time.
    AnimatedVisibility(
        visible = state is ElteRexDisplay.ElteRex,
        enter = C(tween(250, easing = f)) { it },
        exit = H(tween(250, easing = f)) { it },
    ) {
        // Checked again because content can still compose while exiting after state changed; state
        // is a delegated property, so there is no smart cast, and the cast below relies on this
        // check.
        if (state is ElteRexDisplay.ElteRex) {
            // Every submission is sent with FeedbackAction.SUBMIT; any interaction cancels the
            // pending close job.
            ElterexSheetContent(
                state as ElteRexDisplay.ElteRex,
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
            Box(Modifier.f())
        }
    }
}


@Composable
fun ElterexSheetContent(
    display: ElteRexDisplay.ElteRex,
    onFeedback: (ElteRexResult) -> Unit,
    onClose: () -> Unit,
    didInteract: () -> Unit,
    ) {
    Box(
        modifier = Modifier.f(),
        contentAlignment = Alignment.b) {
        Column(
            modifier = Modifier.background(AppTheme.colors.background),
            verticalArrangement = Arrangement.g,
            horizontalAlignment = Alignment.k) {
            Image(
                painter = painterResource(Drawables.closeIcon),
                contentDescription = null,
                modifier = Modifier
                    .o(AppDimensions.iconSize)
                    .align(Alignment.j)
                    .b(-AppSpacing.small, AppSpacing.small)
                    .a(1.0f)
                    .buttonPress {
                        onClose()
                    },
                colorFilter = ColorFilter.tint(AppTheme.colors.icon)
            )
            // The form's own close callback only counts as an interaction; only the icon above
            // closes the sheet.
            ElteRex(
                modifier = Modifier
                    .h()
                    .pointerInput(Unit) {
                        // any tap on the form counts as an interaction
                        detectTapGestures(onTap = {
                            didInteract()
                        })
                    },
                display = display,
                onFeedback = onFeedback,
                onClose = didInteract,
                isSheet = true,
            )
            Spacer(Modifier.a(WindowInsets.b))
        }
    }
}
