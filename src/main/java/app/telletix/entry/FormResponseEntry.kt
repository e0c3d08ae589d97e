/*
 * Draws the outbound chat bubble that reports the progress of a form response. Two overloads map
 * either a conversation entry status or a finished form result onto FormBubbleState. Both then
 * call one private bubble, which picks the localized text and the header graphic from that state.
 * That text fills the visible body and the accessibility description, and also the text message
 * when isMenuEnabled is true.
 */
package app.telletix.entry

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import app.R
import app.attachment.MessageBubble
import app.form.theme.SMIIcons
import app.form.theme.Spacing
import app.form.theme.branding
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormResult

/**
 * Builds the bubble from the state alone, so callers only choose which state applies. The
 * onLongClick handler is passed to MessageBubble as its onClick.
 */
@Composable
private fun FormResponseBubble(
    isMenuEnabled: Boolean,
    bubbleState: FormBubbleState,
    onLongClick: (() -> Unit)? = null,
) {
    // One string is resolved per state and reused for the body, the semantics and textMessage, so
    // these always agree.
    val text = when (bubbleState) {
        FormBubbleState.Loading -> stringResource(R.string.form_response_loading)
        FormBubbleState.Error -> stringResource(R.string.form_response_error)
        FormBubbleState.Submitted -> stringResource(R.string.form_response_submitted)
    }

    MessageBubble(
        modifier = Modifier.semantics { contentDescription = text },
        isOutbound = true,
        header = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = Spacing.PaddingTokens.large),
                contentAlignment = Alignment.Center,
            ) {
                // The finished states show a static icon. Loading shows a spinner sized with the
                // same iconMedium token as the icons.
                when (bubbleState) {
                    FormBubbleState.Error -> FormResponseIcon(SMIIcons.Error)
                    FormBubbleState.Submitted -> FormResponseIcon(SMIIcons.Form)
                    FormBubbleState.Loading -> CircularProgressIndicator(
                        modifier = Modifier.size(Spacing.SizeTokens.iconMedium),
                        color = MaterialTheme.branding.telleTix.sentBubbleText,
                        backgroundColor = MaterialTheme.branding.common.iconDisabled,
                    )

                    else -> Unit
                }
            }
        },
        content = {
            Text(
                text = text,
                style = MaterialTheme.typography.body1,
                color = MaterialTheme.branding.telleTix.sentBubbleText,
            )
        },
        textMessage = text.takeIf { isMenuEnabled },
        onClick = onLongClick,
    )
}

@Composable
internal fun FormResponseEntry(
    isMenuEnabled: Boolean,
    status: ConversationEntryStatus,
    onLongClick: (() -> Unit)? = null,
) {
    // Only Error is singled out here, and every other status shows Loading. Submitted can come
    // only from the FormResult overload.
    val bubbleState = when (status) {
        ConversationEntryStatus.Error -> FormBubbleState.Error
        else -> FormBubbleState.Loading
    }

    FormResponseBubble(
        isMenuEnabled = isMenuEnabled,
        bubbleState = bubbleState,
        onLongClick = onLongClick,
    )
}

@Composable
internal fun FormResponseEntry(
    isMenuEnabled: Boolean,
    formResult: FormResult,
    onLongClick: (() -> Unit)? = null,
) {
    // This when has no else branch, so it compiles only while these two subtypes cover every
    // FormResult. A records result maps to Submitted and an error result maps to Error.
    val bubbleState = when (formResult) {
        is FormResult.FormRecordsResult -> FormBubbleState.Submitted
        is FormResult.FormErrorResult -> FormBubbleState.Error
    }

    FormResponseBubble(
        isMenuEnabled = isMenuEnabled,
        bubbleState = bubbleState,
        onLongClick = onLongClick,
    )
}

/**
 * Draws a medium-sized header icon in the common foreground tint. Its description is null because
 * the bubble's semantics already hold the text.
 */
@Composable
private fun FormResponseIcon(painter: Painter) {
    Icon(
        modifier = Modifier.size(Spacing.SizeTokens.iconMedium),
        painter = painter,
        contentDescription = null,
        tint = MaterialTheme.branding.common.iconForeground,
    )
}
