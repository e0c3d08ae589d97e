/*
 * Hosts a scrolling month calendar where the user picks a date range from a given today onward,
 * with a title that shows one text when the range is complete and another when it is not.
 * setDisplay seeds the range and today's date. On the first call it also posts setupCalendar,
 * which sizes the day cells from the measured width and installs the day and month-header binders.
 * A tap goes through DayContainer.onDayClicked, which writes startDate and endDate directly and
 * then calls onSelectionChanged to redraw every day, refresh the title and notify
 * calendarChangedListener.
 */
package com.ralretia.app.presentation.ui.booking.datepicker.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.Spanned
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import booking.BookingCalendarTimeSpan
import booking.BookingDatePickerDisplay
import app.ui.binding.CalendarBinding
import app.ui.binding.TextPairBinding3
import app.ui.binding.TextViewPairBinding
import app.errors.IconRes
import app.ui.extensions.toBoldHtml
import app.resources2.Colors
import booking.datepicker.BookingDatePickerText
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.model.ScrollMode
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import com.kizitonwose.calendarview.utils.Size
import com.kizitonwose.calendarview.utils.yearMonth
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.TextStyle
import java.time.temporal.WeekFields
import java.util.Locale

internal class BookingCalendarContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Called after every accepted day tap, once the calendar has been redrawn and the title
     * updated.
     */
    var calendarChangedListener: () -> Unit = {}
    /**
     * Receives errorMessage when the user taps the start day again while no end day is set; it is
     * not called if setTexts has not supplied a message.
     */
    var errorListener: (String) -> Unit = {}

    /**
     * Inflated with this view as its parent, so the calendar, title and weekday header are
     * children of this layout.
     */
    private val binding: CalendarBinding = CalendarBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The colours are resolved lazily, on the first day bind that needs them, rather than at
     * construction.
     */
    private val disabledColor: Int by lazy {
        ContextCompat.getColor(context, Colors.dayDisabled)
    }
    private val enabledColor: Int by lazy {
        ContextCompat.getColor(context, Colors.dayEnabled)
    }
    private val selectedColor: Int by lazy {
        ContextCompat.getColor(context, Colors.daySelected)
    }
    private val startBackground by lazy {
        context.getDrawable(IconRes.startDayBackground) as GradientDrawable
    }
    private val endBackground by lazy {
        context.getDrawable(IconRes.endDayBackground) as GradientDrawable
    }
    private val endBackgroundNotAvailable by lazy {
        context.getDrawable(IconRes.endDayBackgroundNotAvailable) as GradientDrawable
    }
    private val startBackgroundNotAvailable by lazy {
        context.getDrawable(IconRes.startDayBackgroundNotAvailable) as GradientDrawable
    }

    /**
     * A non-null start with a null end means the next valid tap will be taken as the end day. Taps
     * only ever set an end strictly after the start.
     */
    private var startDate: LocalDate? = null

    private var endDate: LocalDate? = null
    /**
     * Days before this date are drawn disabled and ignore taps. It holds the device date until
     * setDisplay replaces it with the display's today.
     */
    private var displayDate = LocalDate.now()

    private var selectedRangeText: Spanned? = null

    private var emptyRangeText: Spanned? = null

    private var errorMessage: String? = null

    /**
     * Null until both ends are chosen. The non-null assertions rely on isRangeSelected having just
     * checked both fields.
     */
    val timeSpan: BookingCalendarTimeSpan?
        get() = when {
            !isRangeSelected() -> null
            else -> BookingCalendarTimeSpan(startDate!!, endDate!!)
        }

    fun isRangeSelected(): Boolean {
        return startDate != null && endDate != null
    }

    /**
     * Uses selectedRangeText only when both dates are set, so a lone start day still shows
     * emptyRangeText.
     */
    private fun updateRangeText() {
        if (isRangeSelected()) {
            binding.monthTitle.text = selectedRangeText
        } else {
            binding.monthTitle.text = emptyRangeText
        }
    }

    private fun bindDays() {
        binding.calendarView.dayBinder = object : DayBinder<DayContainer> {
            override fun create(view: View): DayContainer = DayContainer(this@BookingCalendarContainer, view)

            // Containers are recycled, so text, background and indicator are reset first.
            // Otherwise a reused cell would keep the previous day's selection styling.
            override fun bind(container: DayContainer, calDay: CalendarDay) {
                container.day = calDay
                container.dayText.text = null
                container.dayText.background = null
                container.selectionIndicator.visibility = GONE

                // Leading and trailing days from neighbouring months are left blank and unstyled.
                if (calDay.owner != DayOwner.THIS_MONTH) {
                    container.fadedText.alpha = 0f
                    return
                }

                container.dayText.text = calDay.day.toString()

                // Past days get a number in the disabled colour but no selection styling.
                // onDayClicked applies the same cut-off to ignore taps on them.
                if (calDay.date.isBefore(displayDate)) {
                    container.fadedText.alpha = 0f
                    container.dayText.setTextColor(disabledColor)

                    return
                }

                when {

                    startDate == calDay.date && endDate == null -> {
                        awaitingSelection = false
                        container.dayText.setTextColor(selectedColor)
                        container.selectionIndicator.visibility = VISIBLE
                        container.selectionIndicator.setBackgroundResource(IconRes.selectionIndicator)
                    }

                    calDay.date == startDate -> {
                        container.dayText.setTextColor(selectedColor)
                        container.dayText.background = startBackground
                    }

                    // Only days strictly between the two ends get the range fill; the ends
                    // themselves get the cap backgrounds.
                    startDate != null && endDate != null && (calDay.date > startDate) && (calDay.date < endDate) -> {
                        container.dayText.setTextColor(selectedColor)
                        container.dayText.setBackgroundResource(IconRes.rangeBackground)
                    }

                    calDay.date == endDate -> {
                        container.dayText.setTextColor(selectedColor)
                        container.dayText.background = endBackground
                    }

                    else -> container.dayText.setTextColor(enabledColor)
                }
            }
        }
    }

    private fun bindMonthHeaders() {
        binding.calendarView.monthHeaderBinder = object : MonthHeaderFooterBinder<MonthHeaderContainer> {
            override fun create(view: View): MonthHeaderContainer = MonthHeaderContainer(view)

            override fun bind(container: MonthHeaderContainer, calMonth: CalendarMonth) {
                // Builds the title from the English enum name rather than a localized name:
                // "MARCH" becomes "march" and then "March", and the year is appended.
                val month = calMonth.yearMonth.month.name
                    .lowercase(Locale.getDefault())
                    .replaceFirstChar { it.titlecase() }

                container.monthTitle.text = "$month ${calMonth.year}"
            }
        }
    }

    private fun onSelectionChanged() {
        // Triggers a rebind of every day, because one tap can change the styling of many cells,
        // such as clearing a whole previous range.
        binding.calendarView.notifyCalendarChanged()
        updateRangeText()
        calendarChangedListener()
    }

    private var awaitingSelection = true

    /**
     * DayOfWeek.values() starts at MONDAY with ordinal 0. For a locale whose week starts on SUNDAY
     * (ordinal 6), rhs is [SUNDAY] and lhs is [MONDAY..SATURDAY], giving SUNDAY first.
     */
    private fun orderedDaysOfWeek(locale: Locale): Array<DayOfWeek> {
        val firstDayOfWeek = WeekFields.of(locale).firstDayOfWeek
        val daysOfWeek = DayOfWeek.values()
        // Order `daysOfWeek` array so that the first day of the week is the first element.
        return if (firstDayOfWeek !== DayOfWeek.MONDAY) {
            val rhs = daysOfWeek.sliceArray(firstDayOfWeek.ordinal..daysOfWeek.indices.last)
            val lhs = daysOfWeek.sliceArray(0 until firstDayOfWeek.ordinal)
            rhs + lhs
        } else {
            daysOfWeek
        }
    }

    fun setDisplay(display: BookingDatePickerDisplay) {
        // Existing selections are kept, so a later call does not overwrite a range the user has
        // already tapped.
        startDate = startDate ?: display.timeSpan.checkInDate
        endDate = endDate ?: display.timeSpan.checkOutDate
        displayDate = display.today
        binding.monthTitle.text = selectedRangeText
        // An adapter exists only after setup, so the calendar is set up once; later calls just
        // update the dates and redraw nothing themselves.
        if (binding.calendarView.adapter == null) {
            postCalendarSetup(display)
        }
    }

    fun setTexts(text: BookingDatePickerText) {
        selectedRangeText = text.bookingDatePickerToggleCheckIn.toBoldHtml()
        emptyRangeText = text.bookingDatePickerToggleCheckOut.toBoldHtml()
        errorMessage = text.bookingDatePickerMaxNightsError
        updateRangeText()
    }

    /**
     * Posting defers setup until after the pending layout pass. The cell size depends on
     * calendarView.width, which is still 0 before the view has been measured.
     */
    private fun postCalendarSetup(display: BookingDatePickerDisplay) {
        binding.calendarView.post {
            setupCalendar(display)
        }
    }

    private fun setupCalendar(display: BookingDatePickerDisplay) {
        // The calendar covers 25 months, from today's month through 24 months later, and uses the
        // locale's first weekday as the first column.
        val currentMonth = YearMonth.from(display.today)
        val daysOfWeek = orderedDaysOfWeek(display.locale)
        setWeekDayHeaders(daysOfWeek, display.locale)

        val startMonth = currentMonth
        val endMonth = currentMonth.plusMonths(24)
        binding.calendarView.setup(startMonth, endMonth, daysOfWeek.first())
        // Integer division drops any remainder. For example, 1080 px wide gives 154 px cells, and
        // with 32sp converted to 96 px each cell is 154 × 250 px.
        val daySize = (binding.calendarView.width / 7)
        val extraMarginTopPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            32f,
            resources.displayMetrics,
        ).toInt()
        val calendarDaySizePx = daySize + extraMarginTopPx
        binding.calendarView.daySize = Size(daySize, calendarDaySizePx)
        // Scrolls to the first month, then scrollToStartDate moves to the selected start's month
        // if there is one.
        binding.calendarView.scrollToMonth(startMonth)
        binding.calendarView.scrollMode = ScrollMode.CONTINUOUS
        bindDays()
        bindMonthHeaders()
        scrollToStartDate()
    }

    /**
     * Assumes every child of the header is a TextView and that there are no more than seven
     * children; an eighth would index past the array.
     */
    private fun setWeekDayHeaders(daysOfWeek: Array<DayOfWeek>, locale: Locale) {
        val dayHeaderLayout = binding.dayHeader.root
        val dayHeaderViews = dayHeaderLayout.children

        dayHeaderViews.forEachIndexed { index, view ->
            (view as TextView).text = daysOfWeek[index].getDisplayName(
                TextStyle.NARROW,
                locale,
            )
        }
    }

    /**
     * Only the start date is considered; without one, the view stays on the first month.
     */
    private fun scrollToStartDate() {
        startDate?.let { date ->
            val clickedMonth = date.yearMonth
            binding.calendarView.scrollToMonth(clickedMonth)
        }
    }

    private class DayContainer(
        calendar: BookingCalendarContainer,
        view: View,
    ) : ViewContainer(view) {
        private var binding: TextPairBinding3? = TextPairBinding3.bind(view)
        /**
         * The views are captured once here because the binding reference is cleared in init.
         */
        val dayText: AppCompatTextView = binding?.titleText!!
        val selectionIndicator: View = binding?.divider!!
        /**
         * Set by each bind before the cell can be tapped; a tap before any bind would throw.
         */
        lateinit var day: CalendarDay
        val fadedText: AppCompatTextView = binding?.subtitleText!!

        private fun onDayClicked(calendar: BookingCalendarContainer, view: View) {
            // Ignores days outside the shown month and days before displayDate, matching the cells
            // bind leaves blank or disabled.
            if (day.owner == DayOwner.THIS_MONTH &&
                (day.date == calendar.displayDate || day.date.isAfter(calendar.displayDate))
            ) {
                val date = day.date
                // Example with start on the 10th and no end: tapping the 8th restarts with start
                // on the 8th, tapping the 12th sets the end, and tapping the 10th reports the
                // error. With both ends set, any tap starts a new range.
                when {
                    calendar.startDate == null -> calendar.startDate = date

                    date >= calendar.startDate && calendar.endDate == null -> {
                        if (date != calendar.startDate) {
                            calendar.endDate = date
                        } else {
                            calendar.errorMessage?.let {
                                calendar.errorListener(it)
                            }
                        }
                    }
                    else -> {
                        calendar.startDate = date
                        calendar.endDate = null
                    }
                }
                calendar.onSelectionChanged()
            }
        }

        init {
            view.setOnClickListener { onDayClicked(calendar, it) }
            // The views above are kept; the binding itself is no longer needed.
            binding = null
        }
    }

    private class MonthHeaderContainer(view: View) : ViewContainer(view) {
        val monthTitle: AppCompatTextView = TextViewPairBinding.bind(view).textView
    }
}
