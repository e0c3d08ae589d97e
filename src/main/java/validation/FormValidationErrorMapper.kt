/*
 * Turns form contents into per-field error messages for several screens. Each map overload and
 * validateItaly checks fields with the injected validators, then passes each boolean to a private
 * helper that returns null when the field is valid, or a translated message when it is not. The
 * results go into the error type for that form, where a null field means the field shows no error.
 * Translation is suspend, so every mapper is suspend too.
 */
package validation

import app.authentication.EmailValidator
import app.authentication.NotBlankValidator
import app.authentication.PatternHolder
import app.authentication.PhoneNumberValidator
import app.editprofile.EditProfileSection
import app.keycard.viewmodel.normalizePhoneNumber
import app.login.model.InputFormErrorStatus
import app.login.model.LoginMagicLinkForm
import app.profile.EditProfileForm
import app.profile.navigation.CompleteProfileForm
import app.translate.Translate
import com.ralretia.app.base_app.domain.masterdata.city.model.keep.isItaly
import editguest3.EditGuestForm
import editguest3.EditGuestFormErrorStatus
import editprofile.validation.EditProfileErrorDisplay
import profile.form.CompleteProfileFormErrorStatus

class FormValidationErrorMapper(
    private val isEmailValid: EmailValidator,
    private val isPasswordValid: PatternHolder,
    private val isInputValid: NotBlankValidator,
    private val isPhoneNumberValid: PhoneNumberValidator,
    private val translate: Translate
) {
    /**
     * An empty email gets the required message rather than the format message, so only one message
     * is shown; the caller computes the validity flag beforehand.
     */
    private suspend fun validateEmail(email: String, validity: Boolean) = when {
        email.isEmpty() -> translate.translate(FIELD_REQUIRED)
        !validity -> translate.translate(EMAIL_INVALID)
        else -> null
    }

    private suspend fun validateRequired(validity: Boolean) =
        if (validity) null else translate.translate(FIELD_REQUIRED)

    private suspend fun validatePhone(validity: Boolean) =
        if (validity) null else translate.translate(PHONE_INVALID)

    /**
     * The [AMOUNT] placeholder in the translated text is filled with the tax id length limit, for
     * example "16".
     */
    private suspend fun validateTaxId(validity: Boolean) =
        if (validity) null else translate.translate(ADDRESS_TAX_ID_NUMBER_INVALID, "[AMOUNT]" to PERSONAL_TAX_ID_CHAR_LIMIT.toString())

    /**
     * Same pattern as the tax id message, with the zip code digit count, for example "5", as the
     * placeholder value.
     */
    private suspend fun validateZipCode(validity: Boolean) =
        if (validity) null else translate.translate(ADDRESS_ZIP_CODE_INVALID, "[AMOUNT]" to ITALY_ZIP_CODE_DIGITS_LIMIT.toString())

    /**
     * Only checks that the input is not blank; the password pattern validator is not used here.
     */
    suspend fun map(password: String) = InputFormErrorStatus(
        input = validateRequired(isInputValid.isNotBlank(password)),
    )

    /**
     * A null form is treated as all fields empty, so first name, last name and email each get the
     * required message.
     */
    suspend fun map(editGuestForm: EditGuestForm?): EditGuestFormErrorStatus {
        val firstNameValid = isInputValid.isNotBlank(editGuestForm?.firstName.orEmpty())
        val lastNameValid = isInputValid.isNotBlank(editGuestForm?.lastName.orEmpty())
        val emailValidity = isEmailValid.isValidEmail(editGuestForm?.email.orEmpty())

        return EditGuestFormErrorStatus(
            firstName = validateRequired(firstNameValid),
            lastName = validateRequired(lastNameValid),
            email = validateEmail(
                editGuestForm?.email.orEmpty(),
                emailValidity
            )
        )
    }

    suspend fun map(form: CompleteProfileForm): CompleteProfileFormErrorStatus {
        val firstNameValidity = isInputValid.isNotBlank(form.firstName)
        val lastNameValidity = isInputValid.isNotBlank(form.lastName)
        val cityValidity = isInputValid.isNotBlank(form.city)
        val emailValidity = isEmailValid.isValidEmail(form.email)
        val countryValidity = isInputValid.isNotBlank(form.country?.countryCode.orEmpty())
        // An empty local number fails without calling the validator. Otherwise the calling code
        // and the normalized local number are joined into one string and checked as a whole.
        val phoneValidity = form.localPhoneNumber.isNotEmpty() &&
            isPhoneNumberValid.isValidPhoneNumber(form.callingCode + normalizePhoneNumber(form.localPhoneNumber))

        return CompleteProfileFormErrorStatus(
            firstName = validateRequired(firstNameValidity),
            lastName = validateRequired(lastNameValidity),
            city = validateRequired(cityValidity),
            email = validateEmail(form.email, emailValidity),
            countryCode = validateRequired(countryValidity),
            phoneNumber = validatePhone(phoneValidity)
        )
    }

    /**
     * The email is checked for emptiness first and for format second, and the result becomes the
     * single input error.
     */
    internal suspend fun map(magicLinkForm: LoginMagicLinkForm) = InputFormErrorStatus(
        input = validateEmail(
            magicLinkForm.email,
            isEmailValid.isValidEmail(magicLinkForm.email)
        )
    )

    /**
     * A null field means it is not being edited, so it gets no error. The city is taken from the
     * home address first, then from the subscription address. A country error appears only when a
     * subscription address exists without a residence country. The company name is required only
     * when a work address is present.
     */
    suspend fun map(editProfileForm: EditProfileForm) = EditProfileErrorDisplay(
        firstNameError = editProfileForm.name?.firstName?.let { validateRequired(isInputValid.isNotBlank(it)) },
        lastNameError = editProfileForm.name?.lastName?.let { validateRequired(isInputValid.isNotBlank(it)) },
        cityError = (editProfileForm.homeAddress?.city ?: editProfileForm.subscriptionAddress?.city)?.let { validateRequired(isInputValid.isNotBlank(it)) },
        zipCodeError = editProfileForm.subscriptionAddress?.zipCode?.let { validateRequired(isInputValid.isNotBlank(it)) },
        streetError = editProfileForm.subscriptionAddress?.street?.let { validateRequired(isInputValid.isNotBlank(it)) },
        countryError = editProfileForm.subscriptionAddress?.let { validateRequired(it.residenceCountry != null) },
        phoneNumberError = editProfileForm.homePhone?.phoneNumber?.let { validatePhone(isPhoneNumberValid.isValidPhoneNumber(it)) },
        companyNameError = if (editProfileForm.workAddress != null) validateRequired(isInputValid.isNotBlank(editProfileForm.company)) else null
    )

    /**
     * Validates an address section. The personal tax id rule applies only to Italian residents;
     * all other callers get the city, zip, street and country errors alone.
     */
    suspend fun validateItaly(
        form: EditProfileSection.Address,
        isItalianResident: Boolean
    ): EditProfileErrorDisplay {
        // Italian addresses pick a municipality instead of typing a city
        val inputBlank = !(
                if (form.country.value.isItaly()) {
                    isInputValid.isNotBlank(form.italyMunicipality?.value?.name)
                } else {
                    isInputValid.isNotBlank(form.city?.value)
                }
                )

        // Zip code and street are only checked for Italy and when present
        val zipCodeValidity = if (form.country.value.isItaly()) {
            // A zip code is valid only if it has exactly 5 characters and parses as an Int, so
            // "00184" passes and "1234" fails. A null zip code gives null and therefore no error.
            form.zipCode.value?.let {
                it.length == ITALY_ZIP_CODE_DIGITS_LIMIT && it.toIntOrNull() != null
            }
        } else {
            null
        }

        val streetValidity = if (form.country.value.isItaly()) {
            form.street.value?.let { isInputValid.isNotBlank(it) }
        } else {
            null
        }

        // True when the country name is blank or missing; it is inverted again when passed to
        // validateRequired.
        val countryError = !(isInputValid.isNotBlank(form.country.value?.name))

        // Non-residents return early, so the tax id fields below are never evaluated for them.
        if (!isItalianResident) {
            return EditProfileErrorDisplay(
                cityError = validateRequired(!inputBlank),
                zipCodeError = zipCodeValidity?.let { validateZipCode(it) },
                streetError = streetValidity?.let { validateRequired(it) },
                countryError = validateRequired(!countryError)
            )
        }

        // Either complete company details or a personal tax id of the right length is required
        val companyDetailsNotFilled = (isInputValid.isNotBlank(form.companyName?.value) &&
                isInputValid.isNotBlank(form.taxId?.value)).not()
        // True unless a personal tax id of exactly 16 characters is present; a null or
        // 15-character value both count as incorrect.
        val personalTaxIdNotCorrect = form.personalTaxId?.value?.let {
            it.length == PERSONAL_TAX_ID_CHAR_LIMIT
        } != true

        // Raises an error only when both options fail. Filled company name and company tax id pass
        // even with no personal tax id, and so does a 16-character personal tax id with no company
        // details.
        val taxIdInvalid = companyDetailsNotFilled && personalTaxIdNotCorrect

        return EditProfileErrorDisplay(
            cityError = validateRequired(!inputBlank),
            zipCodeError = zipCodeValidity?.let { validateZipCode(it) },
            streetError = streetValidity?.let { validateRequired(it) },
            countryError = validateRequired(!countryError),
            personalTaxIdError = validateTaxId(!taxIdInvalid)
        )
    }

    /**
     * The string constants are translation keys passed to translate; the numbers are the limits
     * used in the checks and in the message placeholders.
     */
    companion object {
        private const val FIELD_REQUIRED = "general.validation.field_required"
        private const val EMAIL_INVALID = "general.validation.email_invalid"
        private const val PHONE_INVALID = "general.validation.phone_invalid"
        private const val ADDRESS_TAX_ID_NUMBER_INVALID = "editprofile.personal_tax_id_validation.characters"
        private const val ADDRESS_ZIP_CODE_INVALID = "editprofile.zipcode_validation.digits"
        private const val PERSONAL_TAX_ID_CHAR_LIMIT = 16
        private const val ITALY_ZIP_CODE_DIGITS_LIMIT = 5
    }
}
