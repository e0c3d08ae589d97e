/*
 * Draws an inbound message bubble holding a tappable list of choices. showListPicker keeps only
 * title options and casts the message to a choices response, with null for any other type. It then
 * hands both to ListPickerColumn, which draws the title and one full-width button per option, each
 * with a divider above it. Once a response exists, every button is disabled and the chosen row
 * keeps accent colors. While no response exists and enabled is true, a tap passes that option to
 * onSelection.
 */
package app.telletix.entry

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.attachment.MessageBubble
import app.form.theme.Spacing
import app.form.theme.Spacing.BorderTokens
import app.form.theme.Spacing.PaddingTokens
import app.form.theme.smiColors
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat

/**
 * Expects its list already narrowed to title options and message already cast, as showListPicker
 * does. A null message means no answer yet.
 */
@Composable
private fun ListPickerColumn(
    title: String,
    list: List<OptionItem.TypedOptionItem.TitleOptionItem>,
    message: Message.ChoicesResponseMessage?,
    enabled: Boolean,
    onSelection: (OptionItem) -> Unit
) {

    // Only the first selected option counts. With selections [b, c], only row b is highlighted. If
    // content is another format or has no selections, this is null and no row is highlighted.
    val selectedMessageItem = (message?.content as? ChoicesResponseFormat.ChoicesResponseSelectionsFormat)?.selectedOptions?.firstOrNull()
    val optionId = selectedMessageItem?.optionId

    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = title,
            modifier = Modifier.padding(PaddingTokens.large),
            color = MaterialTheme.smiColors.base.textPrimary,
            style = MaterialTheme.typography.bodyMedium,
        )
        list.forEach {
            // Matching is by optionId alone, so two options sharing an id would both be
            // highlighted.
            val isSelected = optionId == it.optionId
            val backgroundColor =
                if (isSelected) MaterialTheme.smiColors.accent.primary else MaterialTheme.smiColors.base.surface
            val contentColor = if (isSelected) MaterialTheme.smiColors.accent.onPrimary else MaterialTheme.smiColors.accent.onSurface
            // Once a response exists the buttons are disabled and show the selection through the disabled colors
            val colors = ButtonDefaults.textButtonColors(
                containerColor = MaterialTheme.smiColors.base.surface,
                contentColor = MaterialTheme.smiColors.accent.action,
                disabledContainerColor = backgroundColor,
                disabledContentColor = contentColor
            )
            // The divider comes before each row, so one also separates the title from the first
            // option and none follows the last.
            Divider(thickness = BorderTokens.thin)
            // Any response, or enabled false, disables the list. A message of another type reaches
            // here as null (see showListPicker), so the list stays enabled. The background modifier
            // keeps the selection color behind the disabled button.
            TextButton(
                onClick = { onSelection.invoke(it) },
                modifier = Modifier
                    .background(backgroundColor)
                    .fillMaxWidth(),
                enabled = enabled && message == null,
                shape = RoundedCornerShape(Spacing.zero),
                colors = colors
            ) {
                // Each row shows the title of its titleItem, centered across the full-width
                // button.
                Text(
                    text = it.titleItem.title,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }
}

/**
 * optionItems may mix kinds, but only TitleOptionItem entries are shown. Others are dropped
 * without notice.
 */
@Composable
fun showListPicker(
    enabled: Boolean,
    title: String,
    optionItems: List<OptionItem.TypedOptionItem>,
    message: Message?,
    onSelection: (OptionItem) -> Unit
) {
    // Zero content padding lets the buttons and their background colors reach the bubble edges.
    // The title goes to the bubble as textMessage and is also drawn inside the column.
    MessageBubble(isOutbound = false, contentPadding = PaddingValues(Spacing.zero), textMessage = title) {
        // The safe cast turns a message that is not a ChoicesResponseMessage into null, which
        // leaves the buttons enabled.
        ListPickerColumn(title, optionItems.filterIsInstance<OptionItem.TypedOptionItem.TitleOptionItem>(), message as? Message.ChoicesResponseMessage, enabled, onSelection)
    }
}
