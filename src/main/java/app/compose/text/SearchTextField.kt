/*
 * Renders a single-line search input with a light gray container, an optional placeholder, an
 * optional prefix and a clear icon. The caller owns the text: each keystroke updates a local copy
 * and is forwarded through onValueChanged, and the local copy is reset whenever the caller
 * supplies a new value. Clearing drops focus, reports an empty string and empties the local copy.
 */
package app.compose.text

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.modifier.onClick
import app.theme2.AppTheme
import app.theme2.Dimens
import app.theme2.SpacingScale

/**
 * A null value or placeholder is treated as absent; leadingIcon goes into the decoration's prefix
 * slot, and the field has fixed height, vertical padding and zero content padding.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchTextField(
    value: String?,
    placeholder: String?,
    modifier: Modifier = Modifier,
    leadingIcon: @Composable (() -> Unit)? = null,
    onValueChanged: (String) -> Unit
) {
    // Seeded from value and re-seeded whenever value changes, so the field shows the caller's text.
    var searchText by remember(value) { mutableStateOf(value) }
    // Remembered without keys so one source persists across recompositions; the decoration box
    // reads focus state from it to choose its colors.
    val interactionSource = remember {
        MutableInteractionSource()
    }
    // Read here during composition because the click handler below runs outside composition and
    // cannot read composition locals.
    val focusManager: FocusManager = LocalFocusManager.current


    // A null text is shown as empty, and the decoration box gets the same text so its placeholder
    // and states match what the inner field shows.
    BasicTextField(
        value = searchText ?: "",
        onValueChange = {
            searchText = it
            onValueChanged(it)
        },
        modifier = modifier
            .fillMaxWidth()
            .padding(
                top = Dimens.outerDivider32,
                bottom = Dimens.outerDivider32
            )
            .height(SpacingScale.size32Wide),
        textStyle = AppTheme.typography.primaryText.copy(
            color = AppTheme.colors.contentPrimary
        ),
        singleLine = true,
        interactionSource = interactionSource,
        // The interaction source is shared by the field and its decoration
        decorationBox = { innerTextField ->
            TextFieldDefaults.DecorationBox(
                value = searchText ?: "",
                innerTextField = innerTextField,
                enabled = true,
                singleLine = true,
                visualTransformation = VisualTransformation.None,
                interactionSource = interactionSource,
                placeholder = {
                    if (placeholder != null) {
                        // The decoration box shows this only while the text is empty.
                        Text(
                            placeholder,
                            color = AppTheme.colors.contentPrimary,
                            style = AppTheme.typography.hint
                        )
                    }
                },
                trailingIcon = {
                    if (!value.isNullOrBlank()) {
                        // Visibility follows the caller's value, not the local text, so the icon
                        // appears only once the caller passes non-blank text back, for example "a"
                        // after the user types "a".
                        Icon(
                            imageVector = Icons.Default.Clear,
                            contentDescription = null,
                            tint = AppTheme.colors.contentPrimary,
                            modifier = Modifier.onClick {
                                // The local copy is emptied as well so the field clears even when
                                // the caller passes back an unchanged value, which would not
                                // re-key the remembered state.
                                focusManager.clearFocus()
                                onValueChanged("")
                                searchText = ""
                            }
                        )
                    }
                },
                prefix = leadingIcon,
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = Color.LightGray,
                    unfocusedContainerColor = Color.LightGray,
                    disabledContainerColor = Color.LightGray
                ),
                contentPadding = PaddingValues(0.dp)
            )
        }
    )
}
