/*
 * Binds one calendar month into a recycled row. Header and footer views are found by
 * adapter-supplied ids. Their holders are created once through the binders and reused for later
 * months. Each week holder receives the week at the same index.
 */
package calendar

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import calendar.model.CalendarDay
import calendar.model.CalendarMonth

/**
 * Month view holder.
 */
class MonthViewHolder(
    adapter: DrinksNavigatorHolder,
    rootLayout: ViewGroup,
    private val weekHolders: List<WeekViewHolder>,
    private val monthHeaderBinder: ViewBinder<ViewHolderContainer>?,
    private val monthFooterBinder: ViewBinder<ViewHolderContainer>?
) : RecyclerView.ViewHolder(rootLayout) {

    /**
     * Null when the layout has no view with that id; header binding is then skipped.
     */
    val headerView: View? = rootLayout.findViewById(adapter.headerId())
    val footerView: View? = rootLayout.findViewById(adapter.footerId())

    /**
     * Created on first bind and reused afterwards.
     */
    private var headerHolder: ViewHolderContainer? = null
    private var footerHolder: ViewHolderContainer? = null

    /**
     * Set by `bindMonth`; reading it earlier throws.
     */
    lateinit var month: CalendarMonth

    fun bindMonth(month: CalendarMonth) {
        this.month = month
        if (headerView != null) {
            // If the header view exists, `monthHeaderBinder` must be non-null, or `!!` throws.
            val holder = headerHolder
                ?: monthHeaderBinder!!.create(headerView).also { headerHolder = it }
            monthHeaderBinder?.bind(holder, month)
        }
        if (footerView != null) {
            val holder = footerHolder
                ?: monthFooterBinder!!.create(footerView).also { footerHolder = it }
            monthFooterBinder?.bind(holder, month)
        }
        // Holders beyond `month.weeks` get an empty list. For example, a 5-week month with 6
        // holders hides the sixth row.
        weekHolders.forEachIndexed { index, week ->
            week.bindDays(month.weeks.getOrElse(index) { emptyList() })
        }
    }

    fun selectDay(day: CalendarDay) {
        weekHolders.firstOrNull { it.hasDay(day) }
    }
}
