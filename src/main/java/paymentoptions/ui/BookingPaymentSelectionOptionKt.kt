/*
 * Draws one payment option as a bordered, rounded box with a title and an optional description.
 * Its fill and text colors animate between selected and plain theme colors. Two separate inputs
 * steer it: display.isSelected picks the colors, while the selected parameter turns off the press
 * handler and is passed to the placeholder overlay. It keeps no selection state of its own, so the
 * caller must pass new values to change how it looks.
 */
package paymentoptions.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import app.loading.placeholder as stateOverlay
import app.booking.payment.model.PaymentOptionItem
import app.theme2.AppTheme
import app.theme2.Dimens
import app.theme2.SmallSpacing
import app.theme2.SpacingScale
import app.compose.animation.buttonPress

@Composable
fun BookingPaymentSelectionOption(
    modifier: Modifier = Modifier.Companion,
    display: PaymentOptionItem,
    onClick: () -> Unit,
    selected: Boolean
) {
    // animateColorAsState moves from the last color to the new target whenever isSelected flips,
    // so switching options fades rather than snaps. An unselected option shows no fill.
    val bgColor by animateColorAsState(
        targetValue = if (display.isSelected) AppTheme.colors.selectedBackground
        else Color.Transparent,
        label = "BgColorAnim",
    )
    val textColor by animateColorAsState(
        targetValue = if (display.isSelected) AppTheme.colors.selectedText
        else AppTheme.colors.text,
        label = "TextColorAnim",
    )

    // Press handling and the overlay wrap the whole box. Border and background use the same corner
    // shape so the outline and the fill match. Padding comes last, so it insets only the text
    // column.
    Box(
        modifier = modifier
            .buttonPress(
                enabled = !selected,
                onClick = onClick
            )
            .stateOverlay(selected)
            .border(
                width = Dimens.borderWidth,
                color = AppTheme.colors.border,
                shape = RoundedCornerShape(SmallSpacing.cornerRadius)
            )
            .background(
                color = bgColor,
                shape = RoundedCornerShape(SmallSpacing.cornerRadius)
            )
            .padding(SpacingScale.contentPadding)
    ) {
        Column {
            Text(
                text = display.title,
                color = textColor,
                style = AppTheme.typography.primaryText
            )
            // A null description leaves out the second line and its top gap.
            display.description?.let {
                Text(
                    text = it,
                    modifier = Modifier.Companion
                        .padding(top = SpacingScale.textGap),
                    color = textColor,
                    style = AppTheme.typography.secondaryText
                )
            }
        }
    }
}
