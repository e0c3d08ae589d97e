/*
 * Renders a select input as an option picker and keeps the chosen items in Compose state. Each
 * recomposition writes that state back into the input's value. Each tap builds a new list from
 * that value, so the input object carries the latest selection.
 */
package app.form.inputs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.form.theme.SMIIcons
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem

@Composable
fun FormSelectInput(selectInput: Input.SelectInput, validationError: Input.ValidationError?) {

    // Keyed on the input id, so a different input restarts from its own stored value.
    var selection by remember(selectInput.id) { mutableStateOf(selectInput.value) }

    selectInput.value = selection
    val icon = when (selectInput.multipleSelection) {
        true -> SMIIcons.Check
        false -> SMIIcons.Check
    }

    FormOptionPicker(
        optionItems = selectInput.optionItems,
        selectedOptionItems = selection,
        validationError = validationError,
        icon = icon,
    ) { optionItem: OptionItem.TypedOptionItem.TitleOptionItem ->
        // Toggles the tapped option; single selection replaces any previous choice.
        selection = selectInput.value.toMutableList().apply {
            // Options match by optionId. In single mode with [A] chosen, tapping B gives -1 and
            // yields [B], while tapping A again leaves [].
            val optionIndex = indexOfFirst { it.optionId == optionItem.optionId }
            when {
                optionIndex == -1 && selectInput.multipleSelection -> add(optionItem)
                optionIndex == -1 && !selectInput.multipleSelection -> {
                    clear()
                    add(optionItem)
                }
                else -> removeAt(optionIndex)
            }
        }
    }
}
