/*
 * Holds three nullable document inputs, each paired with its own nullable validation result, plus
 * whether the button is enabled.
 */
package passport.scanning.display2

import validator.ValidationResult

data class PrivaVanInputDisplay(
    val documentNumber: String?,
    val documentNumberValidationResult: ValidationResult?,
    val expirationDate: String?,
    val expirationDateValidationResult: ValidationResult?,
    val birthDate: String?,
    val birthDateValidationResult: ValidationResult?,
    val buttonEnabled: Boolean
)
