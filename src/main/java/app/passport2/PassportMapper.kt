/*
 * Builds a Passport from the data groups read off a chip. DG1's machine-readable zone supplies the
 * core fields. The optional DG11 and DG12 add the place of birth and the issue date, and each is
 * null when its group is missing.
 */
package app.passport2

import com.ralretia.app.domain.privavan.model.keep.Passport
import org.jmrtd.lds.icao.DG11File
import org.jmrtd.lds.icao.DG12File
import org.jmrtd.lds.icao.DG1File

class PassportMapper {

    fun mapToPassport(
        dg1: DG1File,
        dg11: DG11File?,
        dg12: DG12File?,
    ): Passport {

        val mrzInfo = dg1.mrzInfo

        return Passport(
            documentNumber = mrzInfo.documentNumber,
            documentCode = mrzInfo.documentCode,
            documentType = mrzInfo.documentType,
            documentIssueDate = dg12?.dateOfIssue,
            issuingState = mrzInfo.issuingState,
            nationality = mrzInfo.nationality,
            dateOfBirth = mrzInfo.dateOfBirth,
            dateOfExpiry = mrzInfo.dateOfExpiry,
            placeOfBirth = dg11?.placeOfBirth?.joinToString(" "),
            gender = mrzInfo.gender.name,
            firstName = mrzInfo.secondaryIdentifier.replace("<", " ").trim(),
            lastName = mrzInfo.primaryIdentifier.replace("<", " ").trim(),
        )
    }
}
