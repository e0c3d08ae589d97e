// Stand-in for the utilities of kizitonwose CalendarView 1.x (JitPack only, not served), under the
// renamed names that the app's code calls: a_2.c(date) = the date's year-month, b_2 = Size.
package cz0

import java.time.LocalDate
import java.time.YearMonth

object a_2 {
    fun c(date: LocalDate): YearMonth = YearMonth.from(date)
}

data class b_2(val width: Int, val height: Int)
