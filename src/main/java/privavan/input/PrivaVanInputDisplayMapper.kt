/*
 * Builds the display state for an entered document number, expiration date and birth date. Each
 * present value is validated and each present date is formatted, then an overall flag is set only
 * when all three validation results exist and pass. A null input yields a null result and a null
 * string, so any absent field makes the whole display invalid.
 */
package privavan.input

import java.util.Calendar
import app.checkin4.ReservationDetails
import passport.scanning.display2.PrivaVanInputDisplay
import validator.PrivaVanInputValidator
import validator.ValidationResult

class PrivaVanInputDisplayMapper(
        private val dateMapper: PrivaVanInputDateMapper,
        private val validator: PrivaVanInputValidator,
) {
    /**
     * A missing result counts as failure: for example, an expiration date with no known check-out
     * date gives a null result here, and so this returns false.
     */
    private fun areAllValid(
            documentNumberValidationResult: ValidationResult?,
            expirationDateValidationResult: ValidationResult?,
            birthDateValidationResult: ValidationResult?,
    ): Boolean {
        return documentNumberValidationResult != null &&
                documentNumberValidationResult.isValid &&
                expirationDateValidationResult != null &&
                expirationDateValidationResult.isValid &&
                birthDateValidationResult != null &&
                birthDateValidationResult.isValid
    }

    suspend fun map(
            documentNumber: String?,
            expirationDate: Calendar?,
            birthDate: Calendar?,
            reservationDetails: ReservationDetails?,
    ): PrivaVanInputDisplay {
        val documentNumberValidationResult = documentNumber?.let { validator.validateDocumentNumber(it) }
        // The expiration date is only validated when the reservation's check-out date is known
        val expirationDateValidationResult = expirationDate?.let {
            reservationDetails?.reservation?.checkOutDateNoTime?.let { checkOutDate ->
                validator.validateExpirationDate(expirationDate, checkOutDate)
            }
        }
        val birthDateValidationResult = birthDate?.let { validator.validateBirthDate(birthDate) }
        // Dates are formatted even when their validation fails, so the entered value can still be
        // shown next to its error.
        val expirationDateString = expirationDate?.let { dateMapper.map(expirationDate) }
        val birthDateString = birthDate?.let { dateMapper.map(birthDate) }

        // The argument order must match the display constructor: each field's value comes before
        // its result, and the overall flag is last.
        return PrivaVanInputDisplay(
                documentNumber,
                documentNumberValidationResult,
                expirationDateString,
                expirationDateValidationResult,
                birthDateString,
                birthDateValidationResult,
                areAllValid(documentNumberValidationResult, expirationDateValidationResult, birthDateValidationResult)
        )
    }
}
