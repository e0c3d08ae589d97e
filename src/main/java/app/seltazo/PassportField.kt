/*
 * Maps passport fields to their string keys. Several keys differ from the constant names, such as
 * PLACE_OF_ISSUE to DocumentIssuer and FIRST_NAME to GivenNames.
 */
package app.seltazo

enum class PassportField(val value: String) {
    DOCUMENT_NUMBER("DocumentNumber"),
    DOCUMENT_TYPE("DocumentType"),
    PLACE_OF_ISSUE("DocumentIssuer"),
    DOCUMENT_ISSUE_DATE("DocumentIssueDate"),
    NATIONALITY("Nationality"),
    DATE_OF_BIRTH("DateOfBirth"),
    DATE_OF_EXPIRY("DocumentExpiryDate"),
    PLACE_OF_BIRTH("PlaceOfBirth"),
    FIRST_NAME("GivenNames"),
    LAST_NAME("Surname"),
}
