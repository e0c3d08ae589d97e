package validator

import app.translate.translateOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.Calendar

class PrivaVanInputValidatorTest {
    private val validator = PrivaVanInputValidator(
        translateOf(
            "general.validation.field_required" to "Required",
            "passport_scanning.text_entry.error.expiry_date" to "Expires before check-out",
        )
    )
    private val checkout = ZonedDateTime.of(2030, 3, 2, 11, 0, 0, 0, ZoneOffset.UTC)

    private fun date(year: Int, month: Int, day: Int) = Calendar.getInstance().apply { set(year, month, day) }

    @Test
    fun `a blank document number is refused with the translated required text`() = runBlocking {
        assertEquals(ValidationResult(false, "Required"), validator.validateDocumentNumber("  "))
        assertEquals(ValidationResult(true, null), validator.validateDocumentNumber("YA1234567"))
    }

    @Test
    fun `a passport must not expire before check-out, expiry on the check-out day passes`() = runBlocking {
        assertEquals(ValidationResult(false, "Expires before check-out"), validator.validateExpirationDate(date(2030, Calendar.MARCH, 1), checkout))
        assertEquals(ValidationResult(false, "Expires before check-out"), validator.validateExpirationDate(date(2029, Calendar.DECEMBER, 31), checkout))
        assertEquals(ValidationResult(true, null), validator.validateExpirationDate(date(2030, Calendar.MARCH, 2), checkout))
        assertEquals(ValidationResult(true, null), validator.validateExpirationDate(date(2031, Calendar.JANUARY, 1), checkout))
    }
}
