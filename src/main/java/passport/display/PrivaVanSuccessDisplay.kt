/*
 * Holds identity-document data, each field nullable: name, birth date and place, nationality,
 * issuing country, document number and type, and issue and expiration dates.
 */
package passport.display

data class PrivaVanSuccessDisplay(
    val name: String?,
    val birthDate: String?,
    val nationality: String?,
    val birthPlace: String?,
    val issuingCountry: String?,
    val documentNumber: String?,
    val documentType: String?,
    val issueDate: String?,
    val expirationDate: String?,
) {

    /**
     * Lists every field as name=value in declaration order; a null field prints as the text null.
     */
    override fun toString(): String {
        return "PrivaVanSuccessDisplay(" +
            "name=$name, " +
            "birthDate=$birthDate, " +
            "nationality=$nationality, " +
            "birthPlace=$birthPlace, " +
            "issuingCountry=$issuingCountry, " +
            "documentNumber=$documentNumber, " +
            "documentType=$documentType, " +
            "issueDate=$issueDate, " +
            "expirationDate=$expirationDate)"
    }
}
