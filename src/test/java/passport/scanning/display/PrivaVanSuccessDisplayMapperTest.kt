/*
 * Checks how a read passport becomes the success display when there is no check-in data. MRZ dates
 * in the form YYMMDD are split with dashes, and the document type comes from a translation key.
 */
package passport.scanning.display

import app.translate.translateOf
import com.ralretia.app.domain.privavan.model.keep.Passport
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import passport.display.PrivaVanSuccessDisplay

class PrivaVanSuccessDisplayMapperTest {
    @Test
    fun `a read passport is shown with dashed MRZ dates and its translated document type`() = runBlocking {
        val mapper = PrivaVanSuccessDisplayMapper(translateOf("passport_scanning.success.document_type_P" to "Passport"))
        val passport = Passport(
            documentNumber = "YA1234567", documentCode = "p<", documentType = 3, documentIssueDate = null,
            issuingState = "NLD", nationality = "NLD", dateOfBirth = "900115", dateOfExpiry = "310307",
            placeOfBirth = "Utrecht", gender = "F", firstName = "Anna", lastName = "de Vries",
        )

        // Without check-in data there is no upload configuration, so no field is hidden.
        val display = mapper.map(passport, null)

        // "900115" becomes "90-01-15" and "310307" becomes "31-03-07". The name joins first and
        // last name with a space. The code "p<" resolves to the key ending in "_P". The null issue
        // date stays null.
        assertEquals(
            PrivaVanSuccessDisplay(
                name = "Anna de Vries", birthDate = "90-01-15", nationality = "NLD", birthPlace = "Utrecht",
                issuingCountry = "NLD", documentNumber = "YA1234567", documentType = "Passport",
                issueDate = null, expirationDate = "31-03-07",
            ),
            display,
        )
    }
}
