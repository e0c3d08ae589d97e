/*
 * Lays out a form's fields in one of two modes chosen by showTermsOnly. The first is a plain
 * column with the header above the first field, shown as terms and conditions. The second is a
 * lazy list with the header followed by every field. Each field goes by its runtime type to a
 * matching field composable. Text fields share keyboard actions that move focus forward or clear
 * it on the last field.
 */
package mivovan

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.ImeOptions
import app.form.theme.Spacing
import app.dorveno.toKeyboardType
import com.salesforce.android.smi.network.data.domain.prechat.FormField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatFieldType
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceListField
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions
import dorveno.components.DorveNoHeader
import dorveno.ui.fields.DorveNoCheckboxField
import dorveno.ui.fields.DorveNoSelectionField
import dorveno.ui.fields.DorveNoTextField
import dorveno.ui.fields.TermsAndConditionsField

/**
 * A component that renders the fields of a DorveNo form and the header.
 *
 * @param visibleFields A list of fields that we want to render.
 * @param isEditable A flag that enables or disables the editing of the fields.
 * @param viewMode The viewMode of the form to be activated.
 * @param showTermsOnly Flag to set up the visibility of the terms and conditions field.
 * @param showErrors Whether the fields show their validation errors.
 *
 */
@Composable
public fun DorveNoFormContainer(
    visibleFields: List<FormField>,
    isEditable: Boolean,
    viewMode: ViewMode,
    showTermsOnly: Boolean,
    modifier: Modifier = Modifier,
    showErrors: Boolean = false,
    focusManager: FocusManager = LocalFocusManager.current
) {
    // The outer container is full width with large padding, and the caller's modifier is applied
    // here and again on the lazy list and on each field below.
    Column(
        modifier.fillMaxWidth().padding(Spacing.PaddingTokens.large)
    ) {
        // Terms-only mode needs at least one field, since first() throws on an empty list; if that
        // first field is not TermsAndConditions, only the header shows.
        if (showTermsOnly) {
            Column(modifier = Modifier) {
                DorveNoHeader(viewMode = viewMode)
                // The weighted spacer takes the inner column's leftover height between the header
                // and the terms field.
                Spacer(modifier = Modifier.weight(1f))
                (visibleFields.first() as? TermsAndConditions)?.let { terms ->
                    TermsAndConditionsField(
                        modifier = Modifier,
                        termsAndConditions = terms,
                        showError = showErrors,
                        readOnly = !isEditable
                    )
                }
            }
        } else {
            // The lazy list composes only the rows in view, and it adds medium padding inside the
            // outer large padding.
            LazyColumn(
                modifier = modifier.padding(Spacing.PaddingTokens.medium)
            ) {
                // The header is a separate first item, so it scrolls with the fields and does not
                // shift the field indices given by itemsIndexed.
                item { DorveNoHeader(viewMode = viewMode) }
                itemsIndexed(
                    items = visibleFields,
                ) { index, field ->
                    val imeAction = if (index == visibleFields.lastIndex) {
                        // The index counts every visible field, not only text ones: with three
                        // fields, indices 0 and 1 get Next and 2 gets Done, so if the last field
                        // is a checkbox no text field gets Done.
                        ImeAction.Done
                    } else {
                        ImeAction.Next
                    }
                    // These actions are rebuilt for each item but passed only to text fields; Done
                    // drops focus and Next hands it to the following focusable element.
                    val keyboardActions = KeyboardActions(
                        onDone = {
                            focusManager.clearFocus()
                        },
                        onNext = {
                            focusManager.moveFocus(FocusDirection.Next)
                        }
                    )
                    // Branches are tried in order, so a field matching more than one type renders
                    // by the first, and a field matching none leaves an empty item in the list.
                    when (field) {
                        is ChoiceListField -> {
                            // Selection and checkbox fields take isEditable as enabled, while text
                            // and terms fields take its negation as readOnly.
                            DorveNoSelectionField(
                                modifier = modifier,
                                dorveNoField = field,
                                showErrors = showErrors,
                                enabled = isEditable
                            )
                        }
                        is TermsAndConditions -> {
                            TermsAndConditionsField(
                                modifier = modifier,
                                termsAndConditions = field,
                                showError = showErrors,
                                readOnly = !isEditable
                            )
                        }

                        is PreChatField -> when (field.type) {

                            // A PreChatField of type ChoiceList that is not a ChoiceListField
                            // instance reaches this branch and renders as a text field.
                            PreChatFieldType.Email,
                            PreChatFieldType.Text,
                            PreChatFieldType.Number,
                            PreChatFieldType.Phone,
                            PreChatFieldType.ChoiceList -> {
                                // The keyboard type comes from the field via toKeyboardType, and
                                // autocorrect is on for every type in this group.
                                DorveNoTextField(
                                    modifier = modifier,
                                    dorveNoField = field,
                                    readOnly = !isEditable,
                                    showError = showErrors,
                                    keyboardActions = keyboardActions,
                                    imeOptions = ImeOptions(
                                        autoCorrect = true,
                                        keyboardType = field.toKeyboardType(),
                                        imeAction = imeAction
                                    )
                                )
                            }

                            PreChatFieldType.Checkbox -> {
                                DorveNoCheckboxField(
                                    modifier = modifier,
                                    dorveNoField = field,
                                    showErrors = showErrors,
                                    enabled = isEditable
                                )
                            }

                            else -> {}
                        }

                        else -> {}
                    }
                }
            }
        }
    }
}
