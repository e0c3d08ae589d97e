/*
 * Renders a vertical form of four text inputs that are always present for an
 * EditProfileSection.Name: first name, last name, email and phone number, 12 spacing units apart.
 * Each input shows its field's value, hint, error and success flag, and hands edits and focus loss
 * back to that field's callbacks.
 */
package app.ui.edit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.text.CMTextField
import app.editprofile.EditProfileSection
import app.loading.placeholder
import app.theme2.SpacingScale

/**
 * isLoading reaches the inputs only through the placeholder modifier; the callbacks are passed
 * unchanged either way.
 */
@Composable
fun EditNameForm(
    display: EditProfileSection.Name,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false
) = Column(
    verticalArrangement = Arrangement.spacedBy(SpacingScale.spacing12),
    horizontalAlignment = Alignment.Start,
    modifier = modifier,
) {
    // The order of these calls sets the on-screen order from top to bottom, because the column
    // stacks children as they are emitted.
    CMTextField(
        value = display.firstName.value,
        placeholder = display.firstName.hint,
        modifier = Modifier
            .placeholder(isLoading)
            .fillMaxWidth(),
        onValueChanged = display.firstName.onChange,
        onFocusLost = display.firstName.onValidate,
        errorMessage = display.firstName.error,
        isValid = display.firstName.success
    )

    CMTextField(
        value = display.lastName.value,
        placeholder = display.lastName.hint,
        modifier = Modifier
            .placeholder(isLoading)
            .fillMaxWidth(),
        onValueChanged = display.lastName.onChange,
        onFocusLost = display.lastName.onValidate,
        errorMessage = display.lastName.error,
        isValid = display.lastName.success
    )

    // Validation is wired only to focus loss here, so any checking on each edit would have to
    // happen inside the field's onChange.
    CMTextField(
        value = display.email.value,
        placeholder = display.email.hint,
        modifier = Modifier
            .placeholder(isLoading)
            .fillMaxWidth(),
        onValueChanged = display.email.onChange,
        onFocusLost = display.email.onValidate,
        errorMessage = display.email.error,
        isValid = display.email.success
    )

    CMTextField(
        value = display.phoneNumber.value,
        placeholder = display.phoneNumber.hint,
        modifier = Modifier
            .placeholder(isLoading)
            .fillMaxWidth(),
        onValueChanged = display.phoneNumber.onChange,
        onFocusLost = display.phoneNumber.onValidate,
        errorMessage = display.phoneNumber.error,
        isValid = display.phoneNumber.success
    )
}
