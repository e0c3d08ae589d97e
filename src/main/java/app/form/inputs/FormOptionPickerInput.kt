/*
 * Binds a form's option picker input to the shared picker with a single selection, where tapping
 * the chosen option again clears it, and writes the current choice back into the input on every
 * recomposition.
 */
package app.form.inputs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import app.form.theme.SMIIcons

@Composable
fun FormOptionPickerInput(
    optionPickerInput: Input.OptionPickerInput,
    validationError: Input.ValidationError?,
) {
    // Keyed on the input id, so a different input starts from its own stored value instead of
    // keeping the previous selection.
    val selectedOptionItem = remember(optionPickerInput.id) {
        mutableStateOf(optionPickerInput.value)
    }
    // Save the input
    optionPickerInput.value = selectedOptionItem.value
    FormOptionPicker(
        optionItems = optionPickerInput.optionItems,
        selectedOptionItem = selectedOptionItem.value,
        validationError = validationError,
        icon = SMIIcons.Check,
        onItemSelected = {
            // Selecting the already selected item clears the selection
            selectedOptionItem.value = if (selectedOptionItem.value == it) null else it
        },
    )
}
