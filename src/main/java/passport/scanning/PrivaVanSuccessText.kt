/*
 * Holds the text entries for a passport scan success screen. Each entry defaults to a dotted key
 * under passport_scanning.success.
 */
package passport.scanning

/**
 * Any single entry can be overridden by a named constructor argument or through copy, and the rest
 * keep their defaults.
 */
data class PrivaVanSuccessText(
  val title: String = "passport_scanning.success.title",
  val header: String = "passport_scanning.success.header",
  val description: String = "passport_scanning.success.description",
  val personName: String = "passport_scanning.success.person_name",
  val birthDate: String = "passport_scanning.success.birth_date",
  val nationality: String = "passport_scanning.success.nationality",
  val birthPlace: String = "passport_scanning.success.birth_place",
  val issuingCountry: String = "passport_scanning.success.issuing_country",
  val documentNumber: String = "passport_scanning.success.document_number",
  val documentType: String = "passport_scanning.success.document_type",
  val issueDate: String = "passport_scanning.success.issue_date",
  val expirationDate: String = "passport_scanning.success.expiration_date",
  val buttonsDescription: String = "passport_scanning.success.buttons_description",
  val buttonDecline: String = "passport_scanning.success.button_decline",
  val buttonAccept: String = "passport_scanning.success.button_accept",
)
