/*
 * Checks that MrzFormatter upper-cases a typed document number and turns two Calendar dates into
 * year-month-day digits for NavigateToScannerData, with the birth date before the expiry date.
 */
package app.passport5

import org.junit.Assert.assertEquals
import org.junit.Test
import scanner.NavigateToScannerData
import java.util.Calendar

class MrzFormatterTest {
    @Test
    fun `hand-entered data becomes the chip access key, upper-case number and MRZ dates, birth first`() {
        val expiry = Calendar.getInstance().apply { set(2031, Calendar.MARCH, 7) }
        val birth = Calendar.getInstance().apply { set(1990, Calendar.JANUARY, 15) }

        val data = MrzFormatter().format("ya1234567", expiry, birth)

        // 15 January 1990 gives 900115 and 7 March 2031 gives 310307.
        assertEquals(NavigateToScannerData("YA1234567", "900115", "310307"), data)
    }
}
