// Stand-in for the utilities of kizitonwose CalendarView 1.x (JitPack only, not served): the date's
// year-month and the day cell Size.
package com.kizitonwose.calendarview.utils

import java.time.LocalDate
import java.time.YearMonth

val LocalDate.yearMonth: YearMonth get() = YearMonth.from(this)

data class Size(val width: Int, val height: Int)
