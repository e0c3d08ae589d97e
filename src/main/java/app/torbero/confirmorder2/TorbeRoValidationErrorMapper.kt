/*
 * Checks an account profile's name, email and phone fields and returns a status holding a
 * translated message for each invalid field, or null for each valid one.
 */
package app.torbero.confirmorder2

import account.AccountProfile
import app.translation.InstantTranslate
import torbero.confirm.display.TorbeRoUserFormErrorStatus
import java.util.regex.Pattern

class TorbeRoValidationErrorMapper(
    private val translate: InstantTranslate
) {
    private fun isValidEmail(email: String): Boolean {
        return Pattern.compile(
            "(?i)([0-9a-z._%+-]+@([a-z0-9-]+[a-z0-9.-])*[a-z0-9-]+\\.[a-z]{2,64})"
        ).matcher(email).matches()
    }

    private fun isFieldFilled(fieldText: String): Boolean {
        return fieldText.isNotBlank()
    }

    /**
     * The whole string must be one plus sign followed by two or more digits, so "+4420" passes and
     * "+44 20" fails on the space.
     */
    private fun isValidPhone(email: String): Boolean {
        return Pattern.compile(
            "[+]{1}[0-9]{2,}"
        ).matcher(email).matches()
    }

    /**
     * An empty email gets the required message rather than the invalid one, while a blank but
     * non-empty value goes to the regex and fails it.
     */
    private suspend fun emailFieldError(email: String, isValid: Boolean) =
        if (email.isEmpty()) {
            translate("general.validation.field_required")
        } else {
            if (isValid) null else translate("general.validation.email_invalid")
        }

    private suspend fun requiredFieldError(isValid: Boolean) =
        if (isValid) null else translate("general.validation.field_required")

    private suspend fun phoneFieldError(isValid: Boolean) =
        if (isValid) null else translate("general.validation.phone_invalid")

    /**
     * An empty phone number reports the phone-invalid message, not the field-required one.
     */
    suspend fun map(form: AccountProfile) = TorbeRoUserFormErrorStatus(
        firstName = requiredFieldError(isFieldFilled(form.firstName)),
        lastName = requiredFieldError(isFieldFilled(form.lastName)),
        email = emailFieldError(
            email = form.email,
            isValid = isValidEmail(form.email),
        ),
        phoneNumber = phoneFieldError(form.phoneNumber.isNotEmpty() && isValidPhone(form.phoneNumber))
    )

    companion object
}
