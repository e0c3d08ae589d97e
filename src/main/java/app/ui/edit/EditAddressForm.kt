/*
 * Builds a vertical form for an EditProfileSection.Address, with rows 12 spacing units apart in a
 * fixed order: company name, tax ID, country, state, city, municipality, street, zip code,
 * personal tax ID, then a save-to-profile toggle. Country, street and zip code are always drawn;
 * each other row appears only when its section field is non-null, so the section decides which
 * inputs a given address shows. Text rows hold no state of their own: they show the field's value,
 * hint, error and success flag, pass edits to onChange and call onValidate when focus leaves.
 * Selector rows run the field's action instead of taking typed text.
 */
package app.ui.edit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.animation.buttonPress
import app.compose.text.CMTextField
import app.compose.text.SelectorTextField
import app.editprofile.EditProfileSection
import app.loading.placeholder
import app.theme2.SpacingScale
import app.ui.toggle.ToggleLine

/**
 * isLoading drives the loading look: every row except the municipality selector gets the
 * placeholder modifier, the country selector's press gets enabled = !isLoading, and the toggle
 * receives it as loading. The municipality selector is given neither placeholder nor enabled, so
 * isLoading does not reach it, and it shows an empty string when nothing is chosen, while the
 * country selector passes a possibly null name. The toggle reads its data from saveToProfileToggle
 * but reports changes through the section's onSaveToProfileToggle. The modifier argument styles
 * only the outer column; each row builds its own from a fresh Modifier.
 */
@Composable
fun EditAddressForm(
    display: EditProfileSection.Address,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false
) = Column(
    verticalArrangement = Arrangement.spacedBy(SpacingScale.spacing12),
    horizontalAlignment = Alignment.Start,
    modifier = modifier,
) {
    // 1. COMPANY NAME
    display.companyName?.let { field ->
        CMTextField(
            value = field.value,
            placeholder = field.hint,
            modifier = Modifier
                .placeholder(isLoading)
                .fillMaxWidth(),
            onValueChanged = field.onChange,
            onFocusLost = field.onValidate,
            errorMessage = field.error,
            isValid = field.success
        )
    }

    // 2. TAX ID
    display.taxId?.let { field ->
        CMTextField(
            value = field.value,
            placeholder = field.hint,
            modifier = Modifier
                .placeholder(isLoading)
                .fillMaxWidth(),
            onValueChanged = field.onChange,
            onFocusLost = field.onValidate,
            errorMessage = field.error,
            isValid = field.success
        )
    }

    // 3. COUNTRY
    SelectorTextField(
        modifier = Modifier
            .placeholder(isLoading)
            .buttonPress(
                enabled = !isLoading,
                onClick = display.country.action
            ),
        value = display.country.value?.name,
        label = display.country.hint,
        errorText = display.country.error
    )

    // 4. STATE
    display.state?.let { field ->
        CMTextField(
            value = field.value,
            placeholder = field.hint,
            modifier = Modifier
                .placeholder(isLoading)
                .fillMaxWidth(),
            onValueChanged = field.onChange,
            onFocusLost = field.onValidate,
            errorMessage = field.error,
            isValid = field.success
        )
    }

    // 5. CITY
    display.city?.let { field ->
        CMTextField(
            value = field.value,
            placeholder = field.hint,
            modifier = Modifier
                .placeholder(isLoading)
                .fillMaxWidth(),
            onValueChanged = field.onChange,
            onFocusLost = field.onValidate,
            errorMessage = field.error,
            isValid = field.success
        )
    }

    // 6. ITALY MUNICIPALITY (Conditional)
    display.italyMunicipality?.let { field ->
        SelectorTextField(
            modifier = Modifier.buttonPress(
                onClick = field.action
            ),
            value = field.value?.name ?: "",
            label = field.hint,
            errorText = field.error
        )
    }

    // 7. STREET
    CMTextField(
        value = display.street.value,
        placeholder = display.street.hint,
        modifier = Modifier
            .placeholder(isLoading)
            .fillMaxWidth(),
        onValueChanged = display.street.onChange,
        onFocusLost = display.street.onValidate,
        errorMessage = display.street.error,
        isValid = display.street.success
    )

    // 8. ZIP CODE
    CMTextField(
        value = display.zipCode.value,
        placeholder = display.zipCode.hint,
        modifier = Modifier
            .placeholder(isLoading)
            .fillMaxWidth(),
        onValueChanged = display.zipCode.onChange,
        onFocusLost = display.zipCode.onValidate,
        errorMessage = display.zipCode.error,
        isValid = display.zipCode.success
    )

    // 9. TAX ID (Personal)
    display.personalTaxId?.let { field ->
        CMTextField(
            value = field.value,
            placeholder = field.hint,
            modifier = Modifier
                .placeholder(isLoading)
                .fillMaxWidth(),
            onValueChanged = field.onChange,
            onFocusLost = field.onValidate,
            errorMessage = field.error,
            isValid = field.success
        )
    }

    // 10. TOGGLE
    display.saveToProfileToggle?.let { field ->
        ToggleLine(
            display = field,
            modifier = Modifier.fillMaxWidth(),
            loading = isLoading,
            onCheckedChange = display.onSaveToProfileToggle
        )
    }
}
