/*
 * Renders the participant's client menu options as a card of text buttons, using surface, text and
 * border colors from the theme. Clicking an item hands that option back through the callback.
 */
package app.search.panel

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.form.theme.smiTheme
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardDefaults
import androidx.compose.ui.text.style.TextAlign
import ui.scaffold.CardMenu
import ui.scaffold.CardMenuItem

@Composable
fun ClientMenu(
    modifier: Modifier = Modifier,
    menuItems: List<OptionItem.TypedOptionItem.ParticipantClientMenuOptionItem>,
    onSelectMenuItem: (OptionItem) -> Unit,
) {
  CardMenu(
      modifier,
      true,
      CardDefaults.cardColors(containerColor = MaterialTheme.smiTheme.colors.surface),
  ) {
    // Only the last item is enabled, because enabled requires index plus one to equal the list
    // size. With three items, only index 2 responds. An empty list draws no items.
    for ((index, menuItem) in menuItems.withIndex()) {
      CardMenuItem(
          text = menuItem.title,
          onClick = { onSelectMenuItem(menuItem) },
          enabled = index + 1 == menuItems.size,
          textAlign = TextAlign.Start,
          textStyle = MaterialTheme.typography.labelSmall.copy(fontWeight = FontWeight.Normal),
          colors =
              ButtonDefaults.textButtonColors(
                  MaterialTheme.smiTheme.colors.surface,
                  MaterialTheme.smiTheme.colors.onSurface,
              ),
          dividerColor = MaterialTheme.smiTheme.colors.border,
      )
    }
  }
}
