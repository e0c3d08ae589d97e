/*
 * Shows an input's optional hint text in the branding subtitle colour, then picks the composable
 * for the input's type and passes the validation error along. Only text inputs get the change
 * callback. Other input types render nothing beyond the hint.
 */
package app.form.inputs

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.form.theme.branding
import unnamed.FormDatePickerInput
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input

@Composable
fun FormSingleInput(
    input: Input,
    validationError: Input.ValidationError?,
    onInputChanged: () -> Unit,
) {
    input.hintText?.let {
        Text(text = it, color = MaterialTheme.branding.form.formSubTitleText)
    }

    when (input) {
        is Input.DatePickerInput -> FormDatePickerInput(input, validationError)
        is Input.OptionPickerInput -> FormOptionPickerInput(input, validationError)
        is Input.SelectInput -> FormSelectInput(input, validationError)
        is Input.TextInput -> FormTextInput(
            textInput = input,
            validationError = validationError,
            onInputChanged = onInputChanged,
        )
        else -> Unit
    }
}
