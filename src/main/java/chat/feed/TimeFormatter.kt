/*
 * Formats and compares epoch-millisecond timestamps for the feed. formatTimestamp picks a label by
 * age: today or yesterday gives a relative day phrase plus formatTime's clock time, up to seven
 * day numbers back gives the weekday and time, and anything older gives month, day and time. All
 * labels use the locale from LocaleProvider. The other helpers count whole seconds or days between
 * two instants, round seconds up to minutes, and test whether two instants fall on different
 * calendar days.
 */
package chat.feed

import android.text.format.DateUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.ceil

/**
 * Utility class for easy date/time format
 */
internal object TimeFormatter {

    /**
     * Each instant is first truncated to a whole day count since the epoch, so days break at UTC
     * midnight rather than local midnight; 23:00 and 01:00 the next UTC day differ by 1.
     */
    private fun daysBetween(before: Long, after: Long) =
        (TimeUnit.MILLISECONDS.toDays(after) -
            TimeUnit.MILLISECONDS.toDays(before)).toInt()

    private fun isWithinWeek(timestamp: Long, currentTimestamp: Long) =
        daysBetween(timestamp, currentTimestamp) <= 7

    /**
     * Moving forward one day and asking whether that lands on today tests whether the timestamp
     * fell on the previous calendar day.
     */
    private fun isYesterday(timestamp: Long) = DateUtils.isToday(timestamp + DateUtils.DAY_IN_MILLIS)

    fun secondsBetween(before: Long, after: Long) =
        (TimeUnit.MILLISECONDS.toSeconds(after) - TimeUnit.MILLISECONDS.toSeconds(before)).toInt()

    /**
     * Compares the year and the day of the year, so the same day-of-year in different years is a
     * different day.
     */
    fun isDifferentDay(before: Long, after: Long): Boolean {
        val calendarBefore = Calendar.getInstance().apply { timeInMillis = before }
        val calendarAfter = Calendar.getInstance().apply { timeInMillis = after }
        return calendarBefore[Calendar.YEAR] != calendarAfter[Calendar.YEAR] ||
            calendarBefore[Calendar.DAY_OF_YEAR] != calendarAfter[Calendar.DAY_OF_YEAR]
    }

    fun isToday(timestamp: Long) = DateUtils.isToday(timestamp)

    /**
     * Both instants are truncated to whole seconds before subtracting, so the value compared with
     * 5 is a whole number.
     */
    fun isWithinFiveSeconds(timestamp: Long, currentTimestamp: Long = Date().time) =
        secondsBetween(
            before = timestamp,
            after = currentTimestamp
        ) < 5

    /**
     * Rounds up, so 61 seconds gives 2 and 0 gives 0.
     */
    fun toMinutes(seconds: Int) =
        ceil(seconds.toDouble() / 60).toInt()

    fun formatTimestamp(timestamp: Long, currentTimestamp: Long = Date().time): String {
        val date = if (isToday(timestamp) || isYesterday(timestamp)) {
            val relativeTime = DateUtils.getRelativeTimeSpanString(
                timestamp,
                currentTimestamp,
                DateUtils.DAY_IN_MILLIS
            )
            "$relativeTime - ${formatTime(timestamp)}"
        } else {
            if (isWithinWeek(timestamp, currentTimestamp)) {
                SimpleDateFormat("EEE - hh:mm aa", LocaleProvider.getDefaultLocale())
                    .format(Date(timestamp))
            } else {
                SimpleDateFormat("MMM d - hh:mm aa", LocaleProvider.getDefaultLocale())
                    .format(Date(timestamp))
            }
        }
        return date
    }

    internal fun formatTime(timestamp: Long): String {
        return SimpleDateFormat("hh:mm aa", LocaleProvider.getDefaultLocale())
            .format(Date(timestamp))
    }
}
