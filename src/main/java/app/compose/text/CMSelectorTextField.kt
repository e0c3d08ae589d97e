/*
 * Draws a read-only selector field: an optional label over an optional value, a trailing icon and
 * an optional status icon, inside a rounded outlined box or above an underline. errorText drives
 * the border colour, the error icon and the message under the field together, while isError alone
 * only adds a warning icon. showBorder switches between the bordered, padded box and a plain box
 * followed by a divider. The composable holds no state and handles no clicks itself, so any
 * interaction must come through the caller's modifier.
 */
package app.compose.text

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import app.compose.text.modifier as borderPadding

import app.resources.CommonDrawables
import app.resources2.Drawables

import app.compose.modifier.onlyIf

import app.theme2.CornerRadius
import app.theme2.SpacingScale
import app.theme2.AppTheme
import app.theme2.Dimens

/**
 * Every parameter has a default, so a bare call draws an empty bordered box with the default
 * iconRes.
 */
@Composable
fun SelectorTextField(
    modifier: Modifier = Modifier,
    value: String? = null,
    label: String? = null,
    errorText: String? = null,
    isError: Boolean = false,
    showBorder: Boolean = true,
    @DrawableRes iconRes: Int = Drawables.Filled.arrow_down2,
) {
    Column(modifier = modifier) {
        // heightIn keeps the box at least fieldMinHeight tall even when label and value are both
        // null.
        Box(
            modifier =
                Modifier.heightIn(min = Dimens.fieldMinHeight)
                    .onlyIf(showBorder) {
                        // The border and borderPadding are both given to onlyIf with showBorder,
                        // so the inner padding follows the same flag as the border.
                        border(
                            width = Dimens.strokeWidth,
                            color =
                                if (errorText != null) {
                                    // Only errorText turns the border to danger; isError on its
                                    // own leaves it outline.
                                    AppTheme.colors.danger
                                } else {
                                    AppTheme.colors.outline
                                },
                            shape = RoundedCornerShape(CornerRadius.medium),
                        )
                    }
                    .onlyIf(showBorder, borderPadding),
        ) {
            Row(
                modifier = Modifier.align(Alignment.CenterStart),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the text column all width left over by the icons, which pushes
                // them to the end.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(SpacingScale.tiny),
                ) {
                    label?.let { labelText ->
                        Text(
                            text = labelText,
                            color = AppTheme.colors.textTertiary,
                            style = AppTheme.typography.bodyM,
                        )
                    }

                    value?.let { valueText ->
                        Text(
                            text = valueText,
                            color = AppTheme.colors.textPrimary,
                            style = AppTheme.typography.buttonMedium,
                        )
                    }
                }

                // The trailing icon is drawn on every call, whatever the error state.
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(Dimens.iconSize),
                )

                // errorText takes precedence: with errorText = "Required" and isError = true only
                // the error icon shows; with errorText null and isError true the warning icon
                // shows; with neither, no status icon appears.
                if (errorText != null) {
                    Icon(
                        painter = painterResource(CommonDrawables.ic_error),
                        contentDescription = null,
                        modifier =
                            Modifier.padding(start = SpacingScale.extraSmall)
                                .size(Dimens.iconSize),
                        tint = AppTheme.colors.danger,
                    )
                } else if (isError) {
                    Icon(
                        painter = painterResource(CommonDrawables.ic_warning),
                        contentDescription = null,
                        modifier =
                            Modifier.padding(start = SpacingScale.extraSmall)
                                .size(Dimens.iconSize),
                        tint = AppTheme.colors.iconDanger,
                    )
                }
            }
        }

        // Without a border the field is marked by an underline instead.
        if (!showBorder) {
            // Uses the border's stroke width, and its bottom padding separates it from any error
            // text.
            HorizontalDivider(
                modifier = Modifier.padding(bottom = SpacingScale.small),
                thickness = Dimens.strokeWidth,
                color = AppTheme.colors.outline,
            )
        }

        // The message sits under the box, or under the divider when showBorder is false.
        errorText?.let { error ->
            Text(
                text = error,
                modifier = Modifier.padding(top = SpacingScale.tiny),
                color = AppTheme.colors.danger,
                style = AppTheme.typography.bodyS,
            )
        }
    }
}
