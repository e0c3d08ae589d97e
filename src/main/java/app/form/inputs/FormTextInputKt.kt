/*
 * Shows a Compose text field for a form's Input.TextInput and keeps the model's value in step with
 * the field's text. The field's text and cursor state lives inside the composable and is keyed to
 * the input's id. Each edit is cut to the maximum character count, written back into
 * textInput.value, and then reported through onInputChanged. Below the field, the supporting row
 * shows the validation message and a character counter once the text nears the limit. The model's
 * keyboard type is mapped to a Compose KeyboardType.
 */
package app.form.inputs

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import app.form.validation.ValidationErrorMessages
import app.form.theme.branding
import app.ui.R
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input.TextInput.TextInputType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input.TextInput.TextKeyboardType

/**
 * A text input field for forms, supporting single-line and multiline modes.
 *
 * @param modifier [Modifier] to be applied to this component.
 * @param textInput [Input.TextInput] data model containing all static attributes and current state.
 * @param validationError Current [Input.ValidationError] if validation failed, or `null` if valid.
 * @param onInputChanged Callback invoked whenever the user edits the value.
 */
@Composable
fun FormTextInput(
    modifier: Modifier = Modifier,
    textInput: Input.TextInput,
    validationError: Input.ValidationError?,
    onInputChanged: () -> Unit
) {
    // State is remembered per textInput.id, so a different input starts fresh from its model
    // value. The cursor is placed at the end of the text, so a value of "abc" starts with the
    // selection at 3.
    var textFieldValue by remember(textInput.id) { mutableStateOf(
        TextFieldValue(
        text = textInput.value ?: "",
        selection = TextRange((textInput.value ?: "").length)
    )
    ) }

    // Runs on every recomposition, so the model always holds the displayed text. A null model
    // value becomes an empty string here as soon as the field is first shown.
    textInput.value = textFieldValue.text

    // Required inputs get their title wrapped by a format string resource; inputs whose required
    // flag is false or null show the bare title.
    val tt = if (textInput.required == true) {
        stringResource(R.string.form_required_label, textInput.label.title)
    } else {
        textInput.label.title
    }

    TextField(
        value = textFieldValue,
        onValueChange = { newValue ->
            var filteredValue = newValue
            textInput.maximumCharacterCount?.toInt()?.let { maxCount ->
                val truncatedText = filteredValue.text.substring(0, maxCount.coerceAtMost(filteredValue.text.length))
                // Extra characters are dropped rather than the edit being refused. With a limit of
                // 10, pasting 14 characters keeps the first 10. coerceAtMost keeps substring in
                // range when the text is already shorter than the limit.
                filteredValue = filteredValue.copy(text = truncatedText)
            }
            textFieldValue = filteredValue
            textInput.value = filteredValue.text
            onInputChanged()
        },
        singleLine = textInput.textInputType != TextInputType.Multiline,
        label = {
            Text(text = tt)
        },
        placeholder = { textInput.placeholder?.let { Text(text = it ) } },
        prefix = { textInput.prefixText?.let { Text(text= it) }},
        keyboardOptions = KeyboardOptions.Default.copy(
            keyboardType = keyboardTypeOf(textInput.keyboardType)
        ),
        supportingText = {
            Row(
                modifier = Modifier.fillMaxWidth()
            ) {
                // When there is no error, an empty string keeps this weighted slot in the row, so
                // the counter stays pushed to the end.
                Text(
                    modifier = Modifier.weight(1f),
                    text = validationError?.let { ValidationErrorMessages.message(it, LocalContext.current) } ?: "",
                )
                // The counter appears only once the length reaches 80% of the limit. With a
                // maximum of 50 it shows from 40 characters, as in 40/50.
                textInput.maximumCharacterCount?.toInt()?.takeIf { maxCount ->
                    (textFieldValue.text.length.toDouble() / maxCount) >= 0.8
                }?.let { maxCount ->
                    Text(
                        text = stringResource(R.string.form_character_count, textFieldValue.text.length, maxCount),
                        textAlign = TextAlign.End,
                        style = MaterialTheme.typography.bodySmall,
                        color = if (validationError == null) {
                            // The counter uses the branded secondary text color while the input is
                            // valid.
                            MaterialTheme.branding.colors.secondaryText
                        } else {
                            // The counter switches to the theme's error color whenever a
                            // validation error is present, matching the field's error state.
                            MaterialTheme.colorScheme.error
                        }
                    )
                }
            }
        },
        colors = TextFieldDefaults.colors(
            unfocusedLabelColor = MaterialTheme.branding.colors.label,
            focusedLabelColor = MaterialTheme.branding.colors.label,
            unfocusedTextColor = MaterialTheme.branding.colors.text,
            focusedTextColor = MaterialTheme.branding.colors.text,
            errorIndicatorColor = MaterialTheme.branding.colors.error,
            unfocusedIndicatorColor = MaterialTheme.branding.colors.indicator,
            focusedIndicatorColor = MaterialTheme.branding.colors.focusedIndicator,
        ),
        isError = validationError != null,
        modifier = modifier.fillMaxWidth()
    )
}

/**
 * Model keyboard types with no closer Compose equivalent (NamePhonePad, Twitter, WebSearch) and a
 * null type all fall back to the plain Text keyboard. NumbersAndPunctuation and DecimalPad both
 * map to Decimal.
 */
private fun keyboardTypeOf(keyboardType: TextKeyboardType?): KeyboardType =
    when (keyboardType) {
        TextKeyboardType.Default -> KeyboardType.Text
        TextKeyboardType.AsciiCapable -> KeyboardType.Ascii
        TextKeyboardType.NumbersAndPunctuation -> KeyboardType.Decimal
        TextKeyboardType.URL -> KeyboardType.Uri
        TextKeyboardType.NumberPad -> KeyboardType.Number
        TextKeyboardType.PhonePad -> KeyboardType.Phone
        TextKeyboardType.NamePhonePad -> KeyboardType.Text
        TextKeyboardType.EmailAddress -> KeyboardType.Email
        TextKeyboardType.DecimalPad -> KeyboardType.Decimal
        TextKeyboardType.Twitter -> KeyboardType.Text
        TextKeyboardType.WebSearch -> KeyboardType.Text
        null -> KeyboardType.Text
    }
