/*
 * Builds the success screen's display model from a scanned passport. map looks for a list of
 * passport fields to upload in the check-in data. With no list, every field is filled. With a
 * list, each field except the name is filled only when its field value is in the list, and left
 * null otherwise. Dates go through formatDate and the document type through a suspending
 * translation lookup, so map must run in a coroutine.
 */
package passport.scanning.display

import app.seltazo.PassportField
import app.translate.Translate
import app.checkin4.CheckinStatesData
import com.ralretia.app.domain.privavan.model.keep.Passport
import passport.display.PrivaVanSuccessDisplay

class PrivaVanSuccessDisplayMapper(private val translate: Translate) {

    // Turns a six-digit date such as "yyMMdd" into "yy-MM-dd"; anything else is returned unchanged.
    private fun formatDate(dateString: String?): String? =
        if (dateString != null && dateString.length == 6) {
            // The first insert shifts later digits right by one, so inserting at 2 and then at 5
            // turns "123456" into "12-34-56".
            StringBuilder(dateString).insert(2, "-").insert(5, "-").toString()
        } else {
            dateString
        }

    /**
     * The key ends with the upper-cased first letter of the code, so "p<" gives document_type_P,
     * while a null or empty code gives the literal suffix "null".
     */
    private suspend fun getDocumentTypeText(documentCode: String?): String =
        translate.translate("passport_scanning.success.document_type_${documentCode?.firstOrNull()?.uppercaseChar()}")

    /**
     * String templates print null parts as "null", so a missing first name yields a name starting
     * with "null ".
     */
    private fun fullName(firstName: String?, lastName: String?) = "$firstName $lastName"

    suspend fun map(passport: Passport, data: CheckinStatesData?): PrivaVanSuccessDisplay {
        val passportFieldsToUpload = data?.reservationDetails?.hotelDetails?.checkInOutConfiguration?.privaVanOptions?.fieldsToUpload
        // A null at any step from the check-in data down to the upload list ends up here,
        // including null data.
        if (passportFieldsToUpload == null) {
            return PrivaVanSuccessDisplay(
                name = fullName(firstName = passport.firstName, lastName = passport.lastName),
                birthDate = formatDate(passport.dateOfBirth),
                nationality = passport.nationality,
                birthPlace = passport.placeOfBirth,
                issuingCountry = passport.issuingState,
                documentNumber = passport.documentNumber,
                documentType = getDocumentTypeText(passport.documentCode),
                issueDate = passport.documentIssueDate?.let { formatDate(it) },
                expirationDate = formatDate(passport.dateOfExpiry),
            )
        } else {
            // The name is always shown, whatever the upload list holds.
            return PrivaVanSuccessDisplay(
                name = fullName(firstName = passport.firstName, lastName = passport.lastName),
                birthDate = if (passportFieldsToUpload.contains(PassportField.DATE_OF_BIRTH.value)) formatDate(passport.dateOfBirth) else null,
                nationality = if (passportFieldsToUpload.contains(PassportField.NATIONALITY.value)) passport.nationality else null,
                birthPlace = if (passportFieldsToUpload.contains(PassportField.PLACE_OF_BIRTH.value)) passport.placeOfBirth else null,
                issuingCountry = if (passportFieldsToUpload.contains(PassportField.PLACE_OF_ISSUE.value)) passport.issuingState else null,
                documentNumber = if (passportFieldsToUpload.contains(PassportField.DOCUMENT_NUMBER.value)) passport.documentNumber else null,
                documentType = if (passportFieldsToUpload.contains(PassportField.DOCUMENT_TYPE.value)) getDocumentTypeText(passport.documentCode) else null,
                issueDate = if (passportFieldsToUpload.contains(PassportField.DOCUMENT_ISSUE_DATE.value)) passport.documentIssueDate?.let { formatDate(it) } else null,
                expirationDate = if (passportFieldsToUpload.contains(PassportField.DATE_OF_EXPIRY.value)) formatDate(passport.dateOfExpiry) else null,
            )
        }
    }

    private companion object
}
