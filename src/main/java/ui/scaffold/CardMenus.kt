/*
 * Builds card-styled menus. CardMenu wraps caller content in a full-width, rounded card with a
 * horizontally padded column, and CardMenuItem rows can be placed in that column. Each item is a
 * text button that lays out optional leading content, a weighted label and optional trailing
 * content in one row, and may be followed by a divider. CardMenuItemWithResId looks up a string
 * resource and passes everything on to CardMenuItem.
 */
package ui.scaffold

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.form.theme.Spacing.BorderTokens
import app.form.theme.Spacing.PaddingTokens
import app.form.theme.Spacing.RadiusTokens
import app.form.theme.smiTheme

@Composable
fun CardMenu(
    modifier: Modifier = Modifier,
    scrollState: Boolean = false,
    colors: CardColors = CardDefaults.cardColors(containerColor = MaterialTheme.smiTheme.colors.surface),
    content: @Composable ColumnScope.() -> Unit
) {
    // The scroll state is remembered even when scrolling is off, so the scroll position is kept
    // across recompositions if scrolling is switched on later.
    val scroll = rememberScrollState()
    // fillMaxWidth is chained after the caller's modifier, so the card always spans the width it
    // is given, even when the caller sets its own width constraints.
    Card(
        modifier = modifier
            .fillMaxWidth(),
        shape = RoundedCornerShape(RadiusTokens.md),
        colors = colors
    ) {
        Column(
            // scrollState switches vertical scrolling on or off
            modifier = Modifier
                .padding(horizontal = PaddingTokens.large)
                .verticalScroll(scroll, enabled = scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            content()
        }
    }
}

@Composable
fun CardMenuItem(
    modifier: Modifier = Modifier,
    text: String,
    leadingContent: @Composable (() -> Unit)? = null,
    trailingContent: @Composable (() -> Unit)? = null,
    onClick: () -> Unit,
    enabled: Boolean = false,
    textAlign: TextAlign = TextAlign.Start,
    textStyle: TextStyle = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Normal),
    colors: ButtonColors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.smiTheme.colors.onSurface),
    backgroundColor: Color = Color.Transparent,
    dividerColor: Color = DividerDefaults.color
) {
    // One remembered interaction source is shared with the TextButton below, so the pressed state
    // read here is the button's own press.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // The pressed background goes on the caller's modifier outside the button with the default
    // rectangle shape, so it is not clipped to the button's rounded corners. With the default
    // Transparent color, pressing shows no extra background.
    val pressedModifier = if (isPressed) {
        modifier.background(backgroundColor)
    } else modifier
    TextButton(
        onClick = onClick,
        modifier = pressedModifier,
        interactionSource = interactionSource,
        shape = RoundedCornerShape(RadiusTokens.md),
        colors = colors
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(PaddingTokens.medium),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            leadingContent?.invoke()
            // weight(1f) lets the label take all width left after the leading and trailing
            // content, which pushes the trailing content to the row's end.
            Text(
                text = text,
                modifier = Modifier.weight(1f),
                textAlign = textAlign,
                style = textStyle
            )
            trailingContent?.invoke()
        }
    }
    // A divider follows the item unless enabled is set
    if (!enabled) {
        // The enabled flag only controls this divider. It is not passed to the TextButton, so
        // onClick still fires whatever its value.
        HorizontalDivider(thickness = BorderTokens.thin, color = dividerColor)
    }
}

/**
 * backgroundColor and dividerColor are not passed on, so items built here always use
 * CardMenuItem's defaults: a transparent pressed background and DividerDefaults.color.
 */
@Composable
fun CardMenuItemWithResId(
    modifier: Modifier = Modifier,
    @StringRes textResId: Int,
    leadingContent: @Composable (() -> Unit)? = null,
    trailingContent: @Composable (() -> Unit)? = null,
    onClick: () -> Unit,
    enabled: Boolean = false,
    textAlign: TextAlign = TextAlign.Start,
    textStyle: TextStyle = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Normal),
    colors: ButtonColors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.smiTheme.colors.onSurface)
) = CardMenuItem(
    modifier = modifier,
    text = stringResource(textResId),
    leadingContent = leadingContent,
    trailingContent = trailingContent,
    onClick = onClick,
    enabled = enabled,
    textAlign = textAlign,
    textStyle = textStyle,
    colors = colors
)
