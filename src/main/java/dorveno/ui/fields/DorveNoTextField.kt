/*
 * Renders a pre-chat text input bound to a PreChatField and writes every edit straight back into
 * the field's userInput and errorType. Text and error state live in remembered Compose state
 * seeded from the field, so the field object and the UI copy are updated together on each change.
 * Input is clipped to the field's maxLength and is validated only while showError is true. A
 * supporting area shows a character count near the limit, plus the mapped error message through
 * ValidationError.
 */
package dorveno.ui.fields

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import app.R
import app.form.theme.branding
import app.dorveno.mapToLabel
import app.dorveno.mapToString

/**
 * Colours come from the branding theme, and readOnly both disables the field and hides the whole
 * supporting area.
 */
@Composable
fun DorveNoTextField(
    modifier: Modifier = Modifier,
    dorveNoField: PreChatField,
    readOnly: Boolean = false,
    showError: Boolean = false,
    keyboardActions: KeyboardActions,
    imeOptions: ImeOptions
) {
    val branding = MaterialTheme.branding.colors
    // Remembered without a key, so later changes to dorveNoField.userInput do not reset the text.
    // The cursor starts at the end of the existing input.
    val text =
        remember { mutableStateOf(TextFieldValue(dorveNoField.userInput, TextRange(dorveNoField.userInput.length))) }
    // Keyed on showError, so switching it re-reads the error stored on dorveNoField. Without that,
    // the error shown would stay stale.
    val errorType = remember(showError) { mutableStateOf(dorveNoField.errorType) }
    // Error styling follows the remembered errorType, not showError, so a field whose stored error
    // is not None is drawn as in error even before showError turns on.
    val isError = errorType.value != PreChatErrorType.None
    val label = dorveNoField.mapToLabel()

    Column {
        // Each edit is cut to maxLength before it is stored. With maxLength 10 and a 15-character
        // paste, coerceAtMost gives 10 and only the first 10 characters are kept, while shorter
        // input passes through whole.
        TextField(
            value = text.value,
            onValueChange = {
                val clippedText =
                    it.text.substring(0, dorveNoField.maxLength.coerceAtMost(it.text.length))
                it.copy(text = clippedText).also { value ->
                    dorveNoField.userInput = value.text
                    // The model's userInput is set before the UI state, so both hold the same
                    // clipped text once the callback ends.
                    text.value = value
                    if (showError) {
                        // Storing the result on the field as well as in local state lets the
                        // remember(showError) re-read pick up the latest validation.
                        dorveNoField.errorType = dorveNoField.validate()
                        errorType.value = dorveNoField.errorType
                    }
                }
            },
            modifier = modifier,
            enabled = !readOnly,
            readOnly = readOnly,
            isError = isError,
            label = { Text(text = label) },
            supportingText = {
                if (!readOnly) {
                    Column(modifier = Modifier.fillMaxWidth().background(Color.Transparent)) {
                        // With maxLength 50, 40 characters give a ratio of 0.8 and the count
                        // appears, while 39 characters give 0.78 and it stays hidden.
                        val textSize = text.value.text.length
                        // Show the character count once the input reaches 80% of the maximum length
                        if (textSize / dorveNoField.maxLength.toDouble() >= 0.8) {
                            val charLimitText =
                                stringResource(R.string.dorveno_character_count, textSize, dorveNoField.maxLength)
                            Text(
                                text = charLimitText,
                                modifier = Modifier.background(Color.Transparent),
                                textAlign = TextAlign.End,
                                style = MaterialTheme.typography.bodySmall,
                                color = when (errorType.value) {
                                    // The count switches to the theme's error colour whenever any
                                    // error is set.
                                    PreChatErrorType.None -> branding.textColor
                                    else -> MaterialTheme.colorScheme.error
                                }
                            )
                        }
                        // When mapToString gives null, no message is composed. A non-null message
                        // is still hidden by ValidationError unless showError is true.
                        val errorText = errorType.value.mapToString()
                        errorText?.also {
                            ValidationError(showError, it)
                        }
                    }
                }
            },
            keyboardOptions = KeyboardOptions(keyboardType = imeOptions.keyboardType, imeAction = imeOptions.imeAction),
            keyboardActions = keyboardActions,
            colors = TextFieldDefaults.colors(
                unfocusedLabelColor = branding.textColor,
                focusedLabelColor = branding.primaryColor,
                unfocusedTextColor = branding.textColor,
                focusedTextColor = branding.textColor,
                errorIndicatorColor = branding.errorColor,
                errorPlaceholderColor = branding.errorColor,
                focusedIndicatorColor = branding.primaryColor,
                disabledIndicatorColor = branding.disabledColor,
                disabledLabelColor = branding.textColor,
                disabledTextColor = branding.textColor,
                unfocusedContainerColor = branding.backgroundColor,
                focusedContainerColor = branding.backgroundColor,
                errorContainerColor = branding.backgroundColor
            )
        )
    }
}

/**
 * Draws an error message in the branding error colour and small body size by default, and draws
 * nothing when showError is false.
 */
@Composable
fun ValidationError(
    showError: Boolean = false,
    text: String,
    color: Color = MaterialTheme.branding.colors.errorColor,
    fontSize: TextUnit = MaterialTheme.typography.bodySmall.fontSize
) {
    if (showError) {
        Text(
            text = text,
            color = color,
            fontSize = fontSize
        )
    }
}
