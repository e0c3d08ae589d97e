/*
 * Shows a pre-chat choice-list field as a dropdown and stores the chosen entry's name in the
 * field's userInput. The selected index, entry list and error type live in remembered Compose
 * state. The first composition adds a placeholder entry, sorts the list by order, picks the
 * default and seeds userInput. Later compositions derive the index back from userInput.
 */
package dorveno.ui.fields

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.dorveno.mapToLabel
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceListField
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceListValue
import dorveno.R
import dorveno.components.FormDropdownMenu

@Composable
fun DorveNoSelectionField(
    modifier: Modifier = Modifier,
    dorveNoField: ChoiceListField,
    showErrors: Boolean = false,
    enabled: Boolean = false,
) {

    var selectedIndex by remember {
        mutableIntStateOf(0)
    }

    var isSelectionSubmitted by remember {
        mutableStateOf(false)
    }

    // Keyed on showErrors, so toggling that flag resets errorType to the field's stored value.
    var errorType by remember(showErrors) {
        mutableStateOf(dorveNoField.errorType)
    }

    var choiceListValues by remember {
        mutableStateOf(dorveNoField.choiceList?.choiceListValues)
    }

    // The flag makes this branch run only once per remembered state, so recomposition does not
    // append the placeholder again.
    if (!isSelectionSubmitted) {
        // Adds a placeholder entry that is selected by default
        choiceListValues =
            choiceListValues?.plus(
                ChoiceListValue(
                    -1,
                    "",
                    "",
                    true,
                    stringResource(R.string.pre_chat_selection_placeholder),
                ),
            )?.sortedWith { first, second -> compareValues(first.order, second.order) }
        choiceListValues?.let { values ->
            val defaultValue = values.lastOrNull { it.isDefaultValue }
            selectedIndex = values.indexOf(defaultValue)
        }
        dorveNoField.userInput = choiceListValues?.get(selectedIndex)?.choiceListValueName ?: ""
        isSelectionSubmitted = true
    } else {
        // If userInput matches no entry, indexOf(null) gives -1. The 0 fallback applies only when
        // the list itself is null.
        selectedIndex = choiceListValues?.run {
            val selectedValue = firstOrNull { it.choiceListValueName == dorveNoField.userInput }
            indexOf(selectedValue)
        } ?: 0
    }

    choiceListValues?.let {
        FormDropdownMenu(
            modifier = modifier,
            enabled = enabled,
            label = dorveNoField.mapToLabel(),
            items = it,
            type = errorType,
            isError = showErrors,
            selectedIndex = selectedIndex,
        ) { index, item ->
            selectedIndex = index
            dorveNoField.userInput = item.choiceListValueName
            // Before errors are shown, a pick updates userInput without running validation.
            if (showErrors) {
                dorveNoField.errorType = dorveNoField.validate()
                errorType = dorveNoField.errorType
            }
        }
    }
}
