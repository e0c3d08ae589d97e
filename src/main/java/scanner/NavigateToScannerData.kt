/*
 * Carries a document number, birth date and expiration date, all as plain strings.
 */
package scanner

data class NavigateToScannerData(
    val documentNumber: String,
    val birthDate: String,
    val expirationDate: String
)
