// Stand-in for the model classes of kizitonwose CalendarView 1.x (JitPack only, not served). Only the
// members the callers use.
package com.kizitonwose.calendarview.model

import java.io.Serializable
import java.time.LocalDate
import java.time.YearMonth

/** DayOwner: which month a cell of a month's grid belongs to. */
enum class DayOwner { PREVIOUS_MONTH, THIS_MONTH, NEXT_MONTH }

/** ScrollMode of the calendar list. */
enum class ScrollMode { CONTINUOUS, PAGED }

/** CalendarDay: day is the date's day of month, owner the month that owns the cell. */
data class CalendarDay(val date: LocalDate, val owner: DayOwner) : Serializable {
    val day: Int get() = date.dayOfMonth
}

/** CalendarMonth: year is the year-month's year, weekDays the rows of seven days. */
data class CalendarMonth(val yearMonth: YearMonth, val weekDays: List<List<CalendarDay>>) : Serializable {
    val year: Int get() = yearMonth.year
}
