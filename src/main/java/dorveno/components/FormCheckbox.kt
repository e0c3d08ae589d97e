package dorveno.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.salesforce.android.smi.network.data.domain.prechat.FormField
import app.form.theme.branding
import app.dorveno.isChecked
import app.dorveno.mapToString
import app.dorveno.mapToLabel
import dorveno.ui.fields.validationError

/**
 * FormCheckbox function is used to create a [Checkbox] from a supplied [FormField] object. The
 * label shown next to the checkbox is mapped from the form field.
 *
 * @param checked Whether the field is validated on each change and its error is shown.
 * @param disabled Is the checkbox disabled.
 * @param modifier [Modifier] to be applied to the checkbox.
 * @param formField The object model backing the checkbox.
 */
@Composable
internal fun FormCheckbox(
    formField: FormField,
    modifier: Modifier = Modifier,
    checked: Boolean = false,
    disabled: Boolean = false,
) {
    val dorvenoBranding = MaterialTheme.branding.dorvenoBranding
    // Keyed on checked, so toggling validation re-reads the error from formField and discards any
    // locally held error.
    var errorType by remember(checked) { mutableStateOf(formField.errorType) }
    // Not keyed, so the box keeps its own state across recompositions and later changes to
    // formField.isChecked do not reset it.
    var currentChecked by remember { mutableStateOf(formField.isChecked()) }
    // Only a checked box counts as user input.
    formField.userInput = if (currentChecked.toString() == "true") {
        // This block runs on every recomposition, so the "false" stored by onCheckedChange becomes
        // "" once the state change recomposes.
        currentChecked.toString()
    } else {
        ""
    }
    val labelText = formField.mapToLabel()
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val colors = CheckboxDefaults.colors(
            checkedColor = dorvenoBranding.dorvenoTextActive,
            uncheckedColor = dorvenoBranding.dorvenoBorder,
            disabledCheckedColor = dorvenoBranding.dorvenoDisabled,
        )
        Checkbox(
            checked = currentChecked,
            onCheckedChange = {
                currentChecked = it
                formField.userInput = it.toString()
                if (checked) {
                    // Validation runs only while checked is true; otherwise the previous error
                    // stays as it was.
                    formField.errorType = formField.validate()
                    // Copying the result into state is what recomposes the error text.
                    errorType = formField.errorType
                }
            },
            modifier = modifier,
            enabled = !disabled,
            colors = colors,
        )
        Text(
            text = labelText,
            color = MaterialTheme.branding.dorvenoBranding.dorvenoText,
        )
    }
    errorType
        .mapToString()
        ?.let { validationError(checked, it) }
}
