/*
 * Builds a horizontal row with one view per day holder, then fills it with a week's days.
 * `createContainer` must run before `bindDays`, since `container` is lateinit.
 */
package calendar

import android.view.View
import android.widget.LinearLayout
import calendar.model.CalendarDay

class WeekViewHolder(private val dayHolders: List<DayHolder>) {

    private lateinit var container: LinearLayout

    fun bindDays(daysOfWeek: List<CalendarDay>) {
        // An empty week hides the whole row.
        container.visibility = if (daysOfWeek.isNotEmpty()) View.VISIBLE else View.GONE
        dayHolders.forEachIndexed { index, dayHolder ->
            dayHolder.bind(daysOfWeek.getOrNull(index))
        }
    }

    fun createContainer(parent: LinearLayout): View {
        container = LinearLayout(parent.context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            orientation = LinearLayout.HORIZONTAL
            // The weight sum equals the holder count, for example 7.0 for 7 holders.
            weightSum = dayHolders.size.toFloat()

            dayHolders.forEach { dayHolder ->
                addView(dayHolder.createView(this))
            }
        }
        return container
    }

    /**
     * Matching is decided by each `DayHolder`.
     */
    fun hasDay(day: CalendarDay): Boolean = dayHolders.any { dayHolder -> dayHolder.matches(day) }
}
