/*
 * Renders a chat screen's bottom input area as either a pre-chat navigation button or an active
 * composer. TelleTixInputBar picks the branch from enabled and expanded, and InputBarContainer's
 * background follows that choice. The composer keeps its text, attachments and sheet-open flag in
 * remembered state, feeds them to RichInputField and BottomSheetMenu through callbacks, and hands
 * them to onSend before clearing them.
 */
package telletix.input

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.conversation.ext.EMPTY_STRING
import app.form.theme.Spacing.PaddingTokens
import app.form.theme.Spacing.SizeTokens
import app.form.theme.SMIIcons
import app.form.theme.Spacing
import app.form.theme.smiColors
import app.navigation4.NavigationDestination
import app.ui.R

/**
 * All state here is remembered, so it resets whenever this composable leaves composition, for
 * example when the parent switches to the pre-chat button and back.
 */
@Composable
internal fun ActiveChatInputBar(
    enabled: Boolean = true,
    initiallyExpanded: Boolean,
    onSend: (String, List<Uri>) -> Unit,
    sendTypingEvent: () -> Unit
) {
    // remember reads initiallyExpanded only on first composition, so a later change to
    // dorveNoRequired does not reopen the sheet.
    var expanded by remember { mutableStateOf(initiallyExpanded) }
    var text by remember { mutableStateOf(String.EMPTY_STRING) }
    val attachments = remember { mutableStateListOf<Uri>() }

    Row(
        modifier = Modifier.padding(vertical = PaddingTokens.medium),
        horizontalArrangement = Arrangement.spacedBy(0.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.Bottom
    ) {
        IconButton(
            onClick = { expanded = true },
            modifier = Modifier.padding(vertical = PaddingTokens.small),
            enabled = enabled
        ) {
            // Padding comes after the circular background, so the glyph sits inside the filled
            // circle. The circle takes the disabled color when enabled is false.
            Icon(
                painter = SMIIcons.Add,
                contentDescription = stringResource(R.string.add_button_description),
                modifier = Modifier
                    .size(SizeTokens.iconMedium)
                    .background(
                        if (enabled) MaterialTheme.smiColors.branding.primary else MaterialTheme.smiColors.branding.disabled,
                        CircleShape
                    )
                    .padding(PaddingTokens.small),
                tint = MaterialTheme.smiColors.branding.onPrimary
            )
        }

        // Weight 1f gives the field all width left after the two icon buttons. Every edit also
        // fires sendTypingEvent. removeAt throws for an index outside the current list.
        RichInputField(
            modifier = Modifier.weight(1f),
            isLoaded = enabled,
            text = text,
            attachments = attachments,
            onValueChange = { newText ->
                text = newText
                sendTypingEvent()
            },
            onIndexRemoved = { index -> attachments.removeAt(index) }
        )

        // Text is not trimmed, so whitespace alone counts as content. For example, empty text with
        // one attachment gives true, and enabled false always gives false.
        val hasContent = enabled && (text.isNotEmpty() || attachments.isNotEmpty())
        // toList copies the attachments before clear, so the list handed to onSend is not emptied
        // by the reset.
        IconButton(
            onClick = {
                onSend(text, attachments.toList())
                text = String.EMPTY_STRING
                attachments.clear()
            },
            modifier = Modifier.padding(vertical = PaddingTokens.small),
            enabled = hasContent
        ) {
            Icon(
                painter = SMIIcons.Send,
                contentDescription = stringResource(R.string.send_button_description),
                modifier = Modifier.size(SizeTokens.iconMedium),
                tint = if (hasContent) MaterialTheme.smiColors.branding.primary else MaterialTheme.smiColors.branding.disabled
            )
        }

        // Picked URIs are appended without de-duplication, and dismissing only closes the sheet,
        // so existing attachments stay.
        BottomSheetMenu(
            visible = expanded,
            availableItems = attachments.size,
            onDismiss = { expanded = false },
            onAttachmentsUpdated = { newUris -> attachments.addAll(newUris) }
        )
    }
}


@Composable
fun TelleTixInputBar(
    enabled: Boolean,
    expanded: Boolean,
    onSend: (String, List<Uri>) -> Unit,
    onNavigate: (NavigationDestination) -> Unit,
    dorveNoRequired: Boolean = false,
    sendTypingEvent: () -> Unit
) {
    // The composer appears only when both enabled and expanded are false. It is composed with its
    // own default enabled value.
    val showDorveNoButton = enabled || expanded
    InputBarContainer(enabled = showDorveNoButton) {
        if (showDorveNoButton) {
            DorveNoRequiredButton(expanded, onNavigate)
        } else {
            ActiveChatInputBar(
                initiallyExpanded = dorveNoRequired,
                onSend = onSend,
                sendTypingEvent = sendTypingEvent
            )
        }
    }
}

@Composable
fun TelleTixInputBarPlaceholder() {
    // Draws an empty bar at the same minimum height, with the background used when enabled is
    // false.
    InputBarContainer {}
}

@Composable
private fun InputBarContainer(
    enabled: Boolean = false,
    content: @Composable RowScope.() -> Unit
) {
    // The surface color marks the pre-chat button, and the branding background marks the composer
    // or placeholder.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                if (enabled) MaterialTheme.smiColors.neutral.surface else MaterialTheme.smiColors.branding.background
            )
            .sizeIn(minHeight = SizeTokens.medium),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) { content() }
}

@Composable
private fun DorveNoRequiredButton(
    enabled: Boolean,
    onClick: (NavigationDestination) -> Unit
) {
    // Once set, the flag stays true for the lifetime of this composition.
    var dorveNoRequired by remember { mutableStateOf(false) }
    // Example: false keeps the button active, and a later true disables it. A return to false
    // leaves it disabled, because this branch stops running once the flag is set.
    if (!dorveNoRequired) {
        dorveNoRequired = enabled
    }
    Row(
        modifier = Modifier.padding(PaddingTokens.xLarge)
    ) {
        Button(
            onClick = {
                onClick(NavigationDestination.ModeDestination(NavigationDestination.ModeDestination.ChatMode.SessionStart))
            },
            modifier = Modifier.fillMaxWidth(),
            enabled = !dorveNoRequired,
            shape = RoundedCornerShape(Spacing.RadiusTokens.md)
        ) {
            Text(text = stringResource(R.string.pre_chat_button_label))
        }
    }
}
