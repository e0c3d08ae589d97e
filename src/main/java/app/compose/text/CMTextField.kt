package app.compose.text

import accessibility.AccessibilityData
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Warning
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
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.VisualTransformation
import app.compose.modifier.ifNotNull
import app.theme2.AppTheme
import app.theme2.Dimens
import app.theme2.SmallSpacing
import app.theme2.SpacingScale
import java.util.regex.Pattern

/**
 * CMTextField – single-line text field built on [BasicTextField] with a Material 3 decoration box.
 *
 * Input containing symbol characters (such as emoji) is rejected. Accessibility is applied through
 * Compose semantics when [accessibilityData] is given.
 *
 * @param value The current text value of the text field.
 * @param placeholder Optional text shown as the field's label; also the fallback content description.
 * @param modifier Optional Compose modifier for layout and styling.
 * @param onValueChanged Callback triggered when the text changes.
 * @param onFocusLost Optional callback triggered when the text field loses focus.
 * @param errorMessage Optional message shown below the field; puts the field in its error state.
 * @param isValid Whether the valid-state trailing icon is shown when there is no error.
 * @param enabled Whether the decoration is shown as enabled.
 * @param colors Optional color of the field's border.
 * @param accessibilityData Accessibility configuration including description and hint.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CMTextField(
  value: String?,
  placeholder: String?,
  modifier: Modifier = Modifier,
  onValueChanged: (String) -> Unit,
  onFocusLost: () -> Unit = NoOpAction,
  errorMessage: String? = null,
  isValid: Boolean = false,
  enabled: Boolean = true,
  colors: Color? = null,
  accessibilityData: AccessibilityData? = null
) {

  var isFocused by remember { mutableStateOf(false) }
  // Keyed on value, so the local text restarts from the caller's value whenever it changes.
  // Between such changes it holds the last accepted edit so typing shows at once.
  var text by remember(value) { mutableStateOf(value) }
  val interactionSource = remember { MutableInteractionSource() }

  val rootModifier = modifier
    .ifNotNull(accessibilityData) {
      semantics(properties = SemanticsSetter(accessibilityData, placeholder))
    }
    .focusable()
    .onFocusChanged {
      // Fires only on a focused-to-unfocused transition. The first focus event reports unfocused
      // while isFocused is still false, so it does not trigger onFocusLost.
      if (!it.isFocused && isFocused) {
        onFocusLost()
      }
      // Updated after the comparison so the check above sees the previous focus state.
      isFocused = it.isFocused
    }

  // An error message widens the horizontal padding by Dimens.errorPadding on top of the normal
  // field padding.
  val xPadding = if (errorMessage == null) {
    Dimens.textFieldPadding
  } else {
    Dimens.textFieldPadding + Dimens.errorPadding
  }
  // Built on rootModifier so the semantics and focus tracking sit on the text field itself,
  // alongside the padding.
  val contentModifier = rootModifier
    .padding(
      horizontal = xPadding,
    )

  val textStyle = AppTheme.typography.body.copy(
    color = AppTheme.colors.textPrimary,
  )
  val caretColor = SolidColor(AppTheme.colors.textPrimary)

  BasicTextField(
    value = text ?: "",
    onValueChange = { newValue ->
      if (!hasEmoji(newValue)) {
        // A rejected edit skips both lines. The field keeps showing the previous text and the
        // caller is never told of the attempt.
        text = newValue
        onValueChanged(newValue)
      }
    },
    readOnly = false,
    modifier = contentModifier,
    textStyle = textStyle,
    interactionSource = interactionSource,
    cursorBrush = caretColor,
    singleLine = true,
    decorationBox = { innerTextField ->
      TextFieldDefaults.DecorationBox(
        value = text ?: "",
        innerTextField = innerTextField,
        enabled = enabled,
        singleLine = true,
        visualTransformation = VisualTransformation.None,
        interactionSource = interactionSource,
        isError = errorMessage != null,
        label = if (placeholder != null) {
          {
            Text(
              text = placeholder,
              color = AppTheme.colors.textSecondary,
              style = AppTheme.typography.caption,
            )
          }
        } else {
          null
        },
        trailingIcon = if (errorMessage != null) {
          { Icon(imageVector = Icons.Filled.Warning, contentDescription = null) }
        } else if (isValid) {
          { Icon(imageVector = Icons.Filled.CheckCircle, contentDescription = null) }
        } else {
          // The error icon takes precedence, so isValid has no visible effect while errorMessage
          // is set.
          null
        },
        supportingText = if (errorMessage != null) {
          {
            // Shifted left by the horizontal content padding.
            Text(
              text = errorMessage,
              modifier = Modifier.graphicsLayer(
                translationX = -with(LocalDensity.current) { SpacingScale.textFieldHorizontal.toPx() }
              ),
              color = AppTheme.colors.error,
            )
          }
        } else {
          null
        },
        shape = RoundedCornerShape(SmallSpacing.cornerRadius),
        colors = TextFieldDefaults.colors(
          focusedContainerColor = Color.Transparent,
          unfocusedContainerColor = Color.Transparent,
          disabledContainerColor = Color.Transparent,
          errorContainerColor = Color.Transparent,
          focusedIndicatorColor = AppTheme.colors.borderFocused,
          unfocusedIndicatorColor = AppTheme.colors.textSecondary,
          errorIndicatorColor = AppTheme.colors.error,
          errorLabelColor = AppTheme.colors.error,
        ),
        contentPadding = PaddingValues(
          horizontal = SpacingScale.textFieldHorizontal,
          vertical = SpacingScale.textFieldVertical,
        ),
        container = {
          val borderColor = colors ?: if (errorMessage != null) {
            // An explicit colors argument overrides this, so the border does not turn to the error
            // color in the error state.
            AppTheme.colors.error
          } else {
            AppTheme.colors.border
          }

          Box(
            modifier = Modifier
              .border(
                width = Dimens.borderWidth,
                color = borderColor,
                shape = RoundedCornerShape(SmallSpacing.cornerRadius)
              )
          )
        }
      )
    }
  )

}

// region private helpers

/** Checks whether the string contains symbol characters such as emoji. */
private fun hasEmoji(value: String): Boolean {
  // \p{So} is the Unicode "Symbol, other" category, covering most emoji and also marks such as ©
  // or ™. A single such character anywhere rejects the whole edit.
  val pattern = Pattern.compile(
    "\\p{So}+",
    Pattern.CASE_INSENSITIVE
  )

  if (pattern.matcher(value).find()) {
    return true
  }

  return false
}

// endregion
