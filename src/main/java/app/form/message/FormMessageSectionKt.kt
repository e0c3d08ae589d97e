/*
 * Renders one input section of a form message as a centered label, an optional hint and the input
 * itself inside a vertically scrolling box. A single scroll state is shared by that box, a
 * global-layout listener on the host view and the input's callback, so either trigger can jump the
 * box to its bottom. The listener is registered inside a disposable effect and removed on dispose,
 * so it exists only while the section is composed.
 */
package app.form.message

import android.view.ViewTreeObserver
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.rememberCoroutineScope
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.form.R
import app.form.inputs.FormSingleInput
import app.form.theme.Spacing.PaddingTokens
import app.form.theme.branding

@Composable
internal fun FormMessageSection(
            modifier: Modifier = Modifier,
            section: InputSection,
            validationError: Input.ValidationError?
) {
    // This one instance must be used by the Box, the listener and the callback alike, or the
    // scrolls would move nothing visible.
    val scrollState = rememberScrollState()
    // Coroutines launched here are cancelled when the section leaves composition.
    val scope = rememberCoroutineScope()
    // Used as the effect key, so a different host view gets its own listener and the old one is
    // removed.
    val globalLayout = LocalView.current.viewTreeObserver

    // Scrolls to the end whenever the view tree is laid out again.
    DisposableEffect(globalLayout) {
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            scrollToEndIfNeeded(scrollState, scope)
        }
        globalLayout.addOnGlobalLayoutListener(listener)

        // Without removal the observer would keep calling into a stale scroll state and a
        // cancelled scope.
        onDispose {
            globalLayout.removeOnGlobalLayoutListener(listener)
        }
    }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(PaddingTokens.small),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Only the single-input case draws anything, and any other section type leaves the column
        // empty.
        when (section) {
            is InputSection.SingleInputSection -> {
                val input: Input = section.input

                // Comparing with true treats a null required flag as optional, so a required
                // "Email" label is formatted through form_required_label and an optional one is
                // shown as is.
                Text(
                    text = if (input.required == true) stringResource(R.string.form_required_label, input.label.title)
                    else input.label.title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(PaddingTokens.medium),
                    color = MaterialTheme.branding.colors.formLabelText,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleLarge
                )

                section.input.hintText?.let { hintText ->
                    Text(
                        text = hintText,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(PaddingTokens.medium),
                        color = MaterialTheme.branding.colors.formHintText,
                        textAlign = TextAlign.Start,
                        style = MaterialTheme.typography.titleMedium
                    )
                }

                // fillMaxSize plus verticalScroll lets input taller than the available space
                // scroll inside the branded background.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(color = MaterialTheme.branding.colors.formBackground)
                        .verticalScroll(scrollState)
                ) {
                    FormSingleInput(
                        input = input,
                        validationError = validationError
                    ) {
                        // Whenever FormSingleInput calls this lambda, it repeats the scroll-to-end
                        // rule of scrollToEndIfNeeded.
                        if (scrollState.canScrollForward) {
                            scope.launch {
                                scrollState.scrollTo(scrollState.maxValue)
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Jumps without animation to maxValue, and only when canScrollForward is true, so content that
 * already fits or sits at 300 of 300 launches nothing.
 */
private fun scrollToEndIfNeeded(
    scrollState: ScrollState,
    scope: CoroutineScope
) {
    if (scrollState.canScrollForward) {
        scope.launch {
            scrollState.scrollTo(scrollState.maxValue)
        }
    }
}
