/*
 * Returns a new EditProfileForm with leading and trailing whitespace trimmed from its text fields,
 * and leaves the input untouched. Each nested form goes through its own private helper, and a null
 * nested form or field stays null.
 */
package app.form

import app.profile.EditAddressForm
import app.profile.EditNameForm
import app.profile.EditPhoneForm
import app.profile.EditProfileForm

class FormTrimmer {
    fun trim( form: EditProfileForm) : EditProfileForm {
        return EditProfileForm(
            form.name?.let { trimLabelledText(it) },
            form.homeAddress?.let { trimAddress(it) },
            form.homePhone?.let { trimCodeField(it) },
            form.workAddress?.let { trimAddress(it) },
            company = form.company?.trim()
        )
    }

    private fun trimAddress(
        address: EditAddressForm
    ): EditAddressForm {
        // residenceCountry is copied as is; only the four text fields are trimmed, so " Berlin "
        // becomes "Berlin".
        return EditAddressForm(
            street = address.street?.trim(),
            zipCode = address.zipCode?.trim(),
            city = address.city?.trim(),
            state = address.state?.trim(),
            residenceCountry = address.residenceCountry
        )
    }

    private fun trimLabelledText(
        labelledText: EditNameForm
    ): EditNameForm {
        // Both names are trimmed without a null check because neither is nullable.
        return EditNameForm(
            labelledText.firstName.trim(),
            labelledText.lastName.trim()
        )
    }

    private fun trimCodeField(
        codeField: EditPhoneForm
    ): EditPhoneForm {
        return EditPhoneForm(
            codeField.phoneNumber?.trim()
        )
    }
}
