/*
 * Holds the document number, expiry date and birth date as plain strings.
 */
package app.seltazo

data class ScanPassportInput(
    val documentNumber: String,
    val dateOfExpiry: String,
    val dateOfBirth: String
)
