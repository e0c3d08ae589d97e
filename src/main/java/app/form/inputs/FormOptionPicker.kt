/*
 * Renders a vertical list of tappable options as outlined buttons, marks the chosen ones with a
 * colored border and a check icon, and shows a validation message below the list. The
 * single-selection overload turns its one optional choice into a list and passes it to the list
 * overload, which does all the drawing. Neither overload keeps any selection state. Each tap is
 * reported through onItemSelected, and the caller must pass back the new selection before the
 * display changes.
 */
package app.form.inputs

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.form.theme.SMIIcons
import app.form.theme.Spacing
import app.form.theme.Spacing.BorderTokens
import app.form.theme.Spacing.PaddingTokens
import app.form.theme.Spacing.RadiusTokens
import app.form.theme.Spacing.SizeTokens
import app.form.theme.smiTheme
import app.form.validation.ValidationErrorMessages
import app.ui.R
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem.TypedOptionItem.TitleOptionItem

/**
 * Single-choice entry point: listOfNotNull turns a null selection into an empty list, so nothing
 * is highlighted; any other selection becomes a one-item list.
 */
@Composable
public fun FormOptionPicker(
    optionItems: List<TitleOptionItem>,
    selectedOptionItem: TitleOptionItem?,
    validationError: Input.ValidationError?,
    icon: Painter = SMIIcons.Check,
    onItemSelected: (TitleOptionItem) -> Unit,
) {
    FormOptionPicker(
        optionItems = optionItems,
        selectedOptionItems = listOfNotNull(selectedOptionItem),
        validationError = validationError,
        icon = icon,
        onItemSelected = onItemSelected,
    )
}

@Composable
public fun FormOptionPicker(
    optionItems: List<TitleOptionItem>,
    selectedOptionItems: List<TitleOptionItem>,
    validationError: Input.ValidationError?,
    icon: Painter = SMIIcons.Check,
    onItemSelected: (TitleOptionItem) -> Unit,
) {
    // selectableGroup marks the column as one group of selectable items for accessibility
    // services, and the options are spaced apart by the small padding token.
    Column(
        modifier = Modifier.selectableGroup(),
        verticalArrangement = Arrangement.spacedBy(PaddingTokens.small),
        horizontalAlignment = Alignment.Start,
    ) {
        // An item counts as selected when its optionId matches the optionId of any selected item,
        // so matching is by id rather than by whole-object equality. For example, with options a,
        // b and c and selected ids [a, c], only a and c get the selected border and check icon.
        optionItems.forEach { item ->
            val underlyingInputValueSelected = item.optionId in selectedOptionItems.map { it.optionId }
            Row(
                modifier = Modifier.fillMaxWidth(),
            ) {
                // The whole full-width button is the tap target, and a click only reports the
                // item, leaving any toggling or replacing to the caller.
                OutlinedButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(Spacing.zero),
                    onClick = { onItemSelected(item) },
                    shape = RoundedCornerShape(RadiusTokens.sm),
                    colors = ButtonDefaults.outlinedButtonColors(
                        containerColor = MaterialTheme.smiTheme.branding.optionBackground,
                    ),
                    border = BorderStroke(
                        BorderTokens.thick,
                        getSelectionColor(underlyingInputValueSelected),
                    ),
                    content = {
                        Column(
                            modifier = Modifier.padding(PaddingTokens.buttonContent),
                        ) {
                            // The title sits at the start, and the weighted spacer after it pushes
                            // the indicator column toward the end of the button.
                            Text(
                                text = item.titleItem.title,
                                color = MaterialTheme.smiTheme.branding.title,
                                textAlign = TextAlign.Start,
                            )
                        }
                        Spacer(Modifier.weight(1f))
                        // Selection indicator, aligned to the end of the button
                        Column(
                            modifier = Modifier
                                .fillMaxHeight()
                                .fillMaxWidth(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.End,
                        ) {
                            // The check icon is drawn only for selected items, so unselected items
                            // leave the end column empty and their only cue is the border color.
                            if (underlyingInputValueSelected) {
                                Icon(
                                    painter = icon,
                                    contentDescription = stringResource(R.string.option_selected_content_description),
                                    modifier = Modifier
                                        .width(SizeTokens.iconSmall)
                                        .height(SizeTokens.iconSmall),
                                    tint = MaterialTheme.smiTheme.branding.checkmark,
                                )
                            }
                        }
                    },
                )
            }
        }

        // Display any validation errors as text below the options
        validationError?.let { ValidationErrorMessages.message(it, LocalContext.current) }?.let {
            // This text appears only when there is an error and the message lookup returns a
            // non-null string, and it uses the branding error color.
            Text(text = it, color = MaterialTheme.smiTheme.branding.error)
        }
    }
}

/**
 * Maps the selection flag to a border color from the theme branding, so selected items get the
 * selected color and all others get the unselected color.
 */
@Composable
private fun getSelectionColor(selected: Boolean): Color = when (selected) {
    true -> MaterialTheme.smiTheme.branding.selected
    false -> MaterialTheme.smiTheme.branding.unselected
}
