package dorveno.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceListValue
import dorveno.ui.fields.validationError
import app.dorveno.mapToString
import app.form.theme.branding

/**
 * Composable function for a dropdown menu.
 *
 * @param modifier  The modifier to be applied to the Column, the dropdown box, the text field and the menu.
 * @param enabled   A boolean value to enable or disable the dropdown.
 * @param label     The label for the dropdown menu.
 * @param items     The list of items to display in the dropdown menu.
 * @param type      The error type whose message is shown in the form text-field's supportingText.
 * @param isError   A boolean value passed to the validation error message.
 * @param selectedIndex The default selected item index in the dropdown.
 * @param onItemSelected A callback function to handle item selection.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FormDropdownMenu(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    label: String,
    items: List<ChoiceListValue>,
    type: PreChatErrorType = PreChatErrorType.None,
    isError: Boolean,
    selectedIndex: Int = -1,
    onItemSelected: (Int, ChoiceListValue) -> Unit
) {
    var expanded by remember { mutableStateOf(false) }
    // The initial value is read only on first composition, so a later change to selectedIndex does
    // not move the selection. Selection then changes only through a menu click. The default of -1
    // means nothing is selected.
    var selectedOptionIndex by remember { mutableIntStateOf(selectedIndex)  }
    // A local branding instance for accessing branding data
    val branding = MaterialTheme.branding.dorvenoBranding

    Column(modifier = modifier.fillMaxWidth()) {
        ExposedDropdownMenuBox(
            expanded = expanded,
            onExpandedChange = { expanded = !expanded },
            modifier = modifier.width(IntrinsicSize.Min)
        ) {
            // getOrNull turns -1 or an out-of-range index into an empty label instead of throwing.
            // For example, selectedIndex = 5 with 3 items shows a blank field.
            val selectedLabel = items.getOrNull(selectedOptionIndex)?.label ?: ""

            // menuAnchor marks this text field as the element the menu attaches to and expands
            // from.
            val textFieldModifier = modifier
                .menuAnchor()
                .fillMaxWidth()

            Column {

                // The field is read-only with a no-op onValueChange, so its text comes only from
                // selectedOptionIndex. Its error styling depends only on type being other than
                // None, while the isError parameter is passed only to validationError. When
                // mapToString returns null, no supporting text is shown.
                OutlinedTextField(
                    value = selectedLabel,
                    onValueChange = {  },
                    readOnly = true,
                    label = { Text(label) },
                    enabled = enabled,
                    trailingIcon = {
                        ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded)
                    },
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedTextColor = branding.dorvenoText,
                        unfocusedTextColor = branding.dorvenoText,
                        disabledTextColor = branding.dorvenoText,
                        focusedContainerColor = branding.dorvenoInputBackground,
                        unfocusedContainerColor = branding.dorvenoInputBackground,
                        errorContainerColor = branding.dorvenoInputBackground,
                        focusedBorderColor = branding.dorvenoTextActive,
                        disabledBorderColor = branding.dorvenoBorder,
                        errorBorderColor = branding.dorvenoError,
                        focusedLabelColor = branding.dorvenoTextActive,
                        unfocusedLabelColor = branding.dorvenoText,
                        disabledLabelColor = branding.dorvenoText,
                        errorPlaceholderColor = branding.dorvenoError,
                    ),
                    supportingText =  { type.mapToString()?.let { validationError(isError = isError, it) } },
                    isError =  (type != PreChatErrorType.None),
                    modifier = textFieldModifier
                )

                // Tapping outside the menu closes it without changing the selection.
                ExposedDropdownMenu(
                    expanded = expanded,
                    onDismissRequest = { expanded = false },
                    modifier = modifier.fillMaxWidth()
                ) {
                    // indexOf returns the first equal element, so if two items are equal, either
                    // click reports the first one's index.
                    items.forEach { item ->
                        DropdownMenuItem(
                            text = { Text(text = item.label) },
                            onClick = {
                                selectedOptionIndex = items.indexOf(item)
                                onItemSelected(selectedOptionIndex, item)
                                expanded = false
                            }
                        )
                    }
                }
            }
        }
    }
}
