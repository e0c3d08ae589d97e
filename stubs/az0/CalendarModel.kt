// Stand-in for the model classes of kizitonwose CalendarView 1.x (JitPack only, not served), under the
// renamed names that the app's code calls: a_2 = CalendarDay, b_2 = CalendarMonth, c_2 = DayOwner,
// i_2 = ScrollMode. Only the members the callers use.
package az0

import java.io.Serializable
import java.time.LocalDate
import java.time.YearMonth

/** DayOwner: which month a cell of a month's grid belongs to. */
enum class c_2 { PREVIOUS_MONTH, THIS_MONTH, NEXT_MONTH }

/** ScrollMode of the calendar list. */
enum class i_2 { CONTINUOUS, PAGED }

/** CalendarDay: g() is the date, i() its day of month, j() the month that owns the cell. */
data class a_2(private val date: LocalDate, private val owner: c_2) : Serializable {
    fun g(): LocalDate = date
    fun i(): Int = date.dayOfMonth
    fun j(): c_2 = owner
}

/** CalendarMonth: j() is the year-month, i() its year, weeks the rows of seven days. */
data class b_2(private val yearMonth: YearMonth, val weeks: List<List<a_2>>) : Serializable {
    fun j(): YearMonth = yearMonth
    fun i(): Int = yearMonth.year
}
