/*
 * Shows a conversation entry's quick-reply options as a wrapping row of branded buttons, and hides
 * them with a fade once a reply message exists. QuickRepliesEntry keeps only the title options and
 * passes them to QuickRepliesFlowRow, which draws one QuickReplyButton per option. Each click
 * sends the chosen option back through onSelection. Button colors come from
 * MaterialTheme.branding, and sizes come from the spacing tokens.
 */
package app.telletix.entry

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import app.form.theme.branding
import app.form.theme.Spacing.PaddingTokens
import app.form.theme.Spacing.RadiusTokens
import app.form.theme.Spacing.BorderTokens

@Composable
internal fun QuickRepliesEntry(
    optionItems: List<OptionItem.TypedOptionItem>,
    message: Message?,
    onSelection: (OptionItem) -> Unit
) {
    // The quick replies are shown only until a reply message exists.
    AnimatedVisibility(
        visible = message == null,
        enter = EnterTransition.None,
        exit = fadeOut(),
    ) {
        // Any typed option that is not a TitleOptionItem is dropped without notice, so a list
        // holding none gives an empty row. For example, [Title A, other, Title B] becomes [A, B].
        val titleOptionItems = optionItems.mapNotNull {
            if (it is OptionItem.TypedOptionItem.TitleOptionItem) it else null
        }
        QuickRepliesFlowRow(titleOptionItems, onSelection)
    }
}

/**
 * FlowRow is an experimental layout API, so it needs this opt-in.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun QuickRepliesFlowRow(
    optionItems: List<OptionItem.TypedOptionItem.TitleOptionItem>,
    onSelection: (OptionItem) -> Unit
) {
    // Buttons are placed left to right and wrap onto a new line when the width runs out, with
    // medium spacing between buttons and between rows.
    FlowRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(
            PaddingTokens.medium,
            Alignment.Start,
        ),
        verticalArrangement = Arrangement.spacedBy(
            PaddingTokens.medium,
            Alignment.Top,
        ),
    ) {
        // Buttons keep the list's order. Each lambda captures its own item, so onSelection
        // receives the option itself rather than its title string.
        optionItems.forEach { item ->
            QuickReplyButton(item.titleItem.title, { onSelection(item) })
        }
    }
}

@Composable
private fun QuickReplyButton(text: String, onClick: () -> Unit) {
    val branding = MaterialTheme.branding
    TextButton(
        onClick = onClick,
        shape = RoundedCornerShape(RadiusTokens.md),
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = branding.colors.primary,
            contentColor = branding.contentColors.onPrimary,
            disabledContainerColor = branding.colors.primary,
            disabledContentColor = branding.contentColors.disabledOnPrimary,
        ),
        border = BorderStroke(
            width = BorderTokens.thin,
            color = branding.colors.border
        ),
        contentPadding = PaddingValues(PaddingTokens.small),
    ) {
        Text(
            text = text,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
