/*
 * Checks passport-entry fields and returns a ValidationResult whose error text comes from a
 * translation key; the two suspending checks suspend only for that lookup.
 */
package validator

import app.translate.Translate
import java.time.ZonedDateTime
import java.util.Calendar

class PrivaVanInputValidator(private val translate: Translate) {
    private companion object {}

    /**
     * Input that is empty or only whitespace gets the field-required message.
     */
    suspend fun validateDocumentNumber(documentNumber: String): ValidationResult {
        return if (documentNumber.isBlank()) {
            ValidationResult(
                isValid = false,
                errorMessage = translate.translate("general.validation.field_required")
            )
        } else {
            ValidationResult(
                isValid = true,
                errorMessage = null
            )
        }
    }

    suspend fun validateExpirationDate(
        expirationDate: Calendar,
        checkoutDate: ZonedDateTime
    ): ValidationResult {
        val expirationYear = expirationDate.get(Calendar.YEAR)

        // An expiry year later than the checkout year always passes.
        if (expirationYear <= checkoutDate.year) {
            // Calendar months count from zero, hence the +1; the date is built in the checkout
            // zone.
            val expirationDayOfTheYear = ZonedDateTime.of(expirationYear, expirationDate.get(Calendar.MONTH) + 1, expirationDate.get(Calendar.DAY_OF_MONTH), 0, 0, 0, 0, checkoutDate.zone).dayOfYear
            // Example: in the same year, expiry day 40 against checkout day 41 fails, while equal
            // days pass.
            if (expirationDayOfTheYear < checkoutDate.dayOfYear || expirationYear < checkoutDate.year) {
                return ValidationResult(
                    isValid = false,
                    errorMessage = translate.translate("passport_scanning.text_entry.error.expiry_date")
                )
            }
        }

        return ValidationResult(
            isValid = true,
            errorMessage = null
        )
    }

    fun validateBirthDate(birthDate: Calendar): ValidationResult {
        return ValidationResult(
            isValid = true,
            errorMessage = null
        )
    }
}
