/*
 * Turns a document number and two dates into the text forms handed to the scanner. The number is
 * uppercased and each date becomes six digits, in year, month, day order.
 */
package app.passport5

import scanner.NavigateToScannerData
import java.util.Calendar
import java.util.Locale

public class MrzFormatter() {
    /**
     * Example: 5 March 2031 gives "310305", because only the last two digits of the year are kept
     * and 1 is added to the zero-based month.
     */
    private fun formatDate(date: Calendar): String {
        return String.format(
            Locale.ROOT,
            "%02d%02d%02d",
            date.get(Calendar.YEAR) % 100,
            date.get(Calendar.MONTH) + 1,
            date.get(Calendar.DAY_OF_MONTH)
        )
    }

    private fun normalizeDocumentNumber(documentNumber: String): String =
        documentNumber.uppercase(Locale.ROOT)

    public fun format(
        documentNumber: String,
        expirationDate: Calendar,
        birthDate: Calendar,
    ): NavigateToScannerData {
        val normalizedDocumentNumber = normalizeDocumentNumber(documentNumber)
        val formattedExpirationDate = formatDate(expirationDate)
        val formattedBirthDate = formatDate(birthDate)

        // Birth date is passed before expiration date here, the reverse of format's own parameter
        // order.
        return NavigateToScannerData(normalizedDocumentNumber, formattedBirthDate, formattedExpirationDate)
    }
}
