package f40

import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Locale

/**
 * Turns MRZ dates (yyMMdd) into yyyy-MM-dd. Expiry dates are taken as 20yy, as
 * PassportEncryptionMapper does; birth dates as 19yy when 20yy would be in the future. Anything
 * that is not a yyMMdd date maps to null.
 */
class DateMapper {

    fun mapDateOfExpiry(date: String): String? = parse(date)?.let { "20$it" }

    fun mapDateOfBirth(date: String): String? = parse(date)?.let {
        val currentYear = LocalDate.now().year % 100
        val century = if (it.substring(0, 2).toInt() > currentYear) "19" else "20"
        century + it
    }

    private fun parse(date: String): String? {
        if (date.length != 6 || !date.all { it.isDigit() }) return null
        return try {
            val parser = SimpleDateFormat("yyMMdd", Locale.ROOT).apply { isLenient = false }
            SimpleDateFormat("yy-MM-dd", Locale.ROOT).format(parser.parse(date)!!)
        } catch (e: ParseException) {
            null
        }
    }
}
