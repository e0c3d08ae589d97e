// Stand-in for com.kizitonwose.calendarview.CalendarView of kizitonwose CalendarView 1.x (JitPack
// only, not served; 2.x has another package and API). A vertical list of months: each month is its
// header (cv_monthHeaderResource) over rows of seven day views (cv_dayViewResource) laid out from
// the first day of the week, with the neighbouring months' days filling the first and last rows.
// Only the members that the app calls: setup, dayBinder, monthHeaderBinder, daySize, scrollMode,
// notifyCalendarChanged() and scrollToMonth(month).
package com.kizitonwose.calendarview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.model.ScrollMode
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import com.kizitonwose.calendarview.utils.Size
import java.time.DayOfWeek
import java.time.YearMonth

open class CalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    var dayViewResource: Int = 0
    var monthHeaderResource: Int = 0

    var dayBinder: DayBinder<*>? = null
        set(value) { field = value; notifyCalendarChanged() }
    var monthHeaderBinder: MonthHeaderFooterBinder<*>? = null
        set(value) { field = value; notifyCalendarChanged() }
    /**
     * A day size with width 0 or less leaves each day view at its own layout size in this stub,
     * unlike the library, whose default day size makes square cells a seventh of the calendar's
     * width.
     */
    var daySize: Size = Size(0, 0)
        set(value) { field = value; notifyCalendarChanged() }
    /**
     * Nothing here reads scrollMode, so PAGED gives no snapping in this stub, unlike the library,
     * which snaps the list one month at a time in that mode.
     */
    var scrollMode: ScrollMode = ScrollMode.CONTINUOUS

    private var months: List<CalendarMonth> = emptyList()

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CalendarView, defStyleAttr, 0)
        dayViewResource = a.getResourceId(R.styleable.CalendarView_cv_dayViewResource, 0)
        monthHeaderResource = a.getResourceId(R.styleable.CalendarView_cv_monthHeaderResource, 0)
        a.recycle()
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    /** Lays out every month from [startMonth] to [endMonth], weeks starting on [firstDayOfWeek]. */
    fun setup(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek) {
        val list = ArrayList<CalendarMonth>()
        var month = startMonth
        while (month <= endMonth) {
            list.add(monthOf(month, firstDayOfWeek))
            month = month.plusMonths(1)
        }
        months = list
        adapter = MonthAdapter()
    }

    /** Binds every shown month again. */
    fun notifyCalendarChanged() {
        adapter?.notifyDataSetChanged()
    }

    /** Brings [month] to the top when it is in the calendar. */
    fun scrollToMonth(month: YearMonth) {
        val index = months.indexOfFirst { it.yearMonth == month }
        if (index >= 0) (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(index, 0)
    }

    private fun monthOf(month: YearMonth, firstDayOfWeek: DayOfWeek): CalendarMonth {
        val first = month.atDay(1)
        val lead = (first.dayOfWeek.value - firstDayOfWeek.value + 7) % 7
        var day = first.minusDays(lead.toLong())
        val last = month.atEndOfMonth()
        val weeks = ArrayList<List<CalendarDay>>()
        while (!day.isAfter(last)) {
            weeks.add((0 until 7).map { i ->
                val date = day.plusDays(i.toLong())
                val owner = when {
                    date.isBefore(first) -> DayOwner.PREVIOUS_MONTH
                    date.isAfter(last) -> DayOwner.NEXT_MONTH
                    else -> DayOwner.THIS_MONTH
                }
                CalendarDay(date, owner)
            })
            day = day.plusDays(7)
        }
        return CalendarMonth(month, weeks)
    }

    private inner class MonthHolder(val root: LinearLayout) : RecyclerView.ViewHolder(root) {
        val header: View? = if (monthHeaderResource != 0) {
            LayoutInflater.from(root.context).inflate(monthHeaderResource, root, false).also(root::addView)
        } else {
            null
        }
        var headerContainer: ViewContainer? = null
        val rows = ArrayList<LinearLayout>()
        val dayViews = ArrayList<List<View>>()
        val dayContainers = HashMap<View, ViewContainer>()

        fun row(index: Int): List<View> {
            while (rows.size <= index) {
                val row = LinearLayout(root.context).apply { orientation = LinearLayout.HORIZONTAL }
                val views = (0 until 7).map {
                    (if (dayViewResource != 0) {
                        LayoutInflater.from(root.context).inflate(dayViewResource, row, false)
                    } else {
                        View(root.context)
                    }).also(row::addView)
                }
                root.addView(row)
                rows.add(row)
                dayViews.add(views)
            }
            return dayViews[index]
        }
    }

    private inner class MonthAdapter : RecyclerView.Adapter<MonthHolder>() {
        override fun getItemCount(): Int = months.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthHolder =
            MonthHolder(LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
            })

        @Suppress("UNCHECKED_CAST")
        override fun onBindViewHolder(holder: MonthHolder, position: Int) {
            val month = months[position]
            val headerBinder = monthHeaderBinder as MonthHeaderFooterBinder<ViewContainer>?
            if (holder.header != null && headerBinder != null) {
                val container = holder.headerContainer ?: headerBinder.create(holder.header).also { holder.headerContainer = it }
                headerBinder.bind(container, month)
            }
            val binder = dayBinder as DayBinder<ViewContainer>?
            month.weekDays.forEachIndexed { index, week -> holder.row(index) }
            holder.rows.forEachIndexed { index, row ->
                row.visibility = if (index < month.weekDays.size) View.VISIBLE else View.GONE
            }
            month.weekDays.forEachIndexed { index, week ->
                holder.dayViews[index].forEachIndexed { i, view ->
                    if (daySize.width > 0) {
                        view.layoutParams = LinearLayout.LayoutParams(daySize.width, daySize.height)
                    }
                    if (binder != null) {
                        val container = holder.dayContainers.getOrPut(view) { binder.create(view) }
                        binder.bind(container, week[i])
                    }
                }
            }
        }
    }
}
