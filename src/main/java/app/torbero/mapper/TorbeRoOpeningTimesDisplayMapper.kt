/*
 * Turns a week of opening times into display rows, merging runs of consecutive days that have
 * equal spans. map walks Monday to Sunday in order and hands each finished run to mapTimeSpan,
 * which picks a day label from dayKeys and an hours text: a translated 24/7 or closed label, or
 * timeSpanTimesMapper output. The closed label is cached in the instance after its first use.
 */
package app.torbero.mapper

import app.model.outlet.TorbeRoOutletTimeDisplay
import app.translation.InstantTranslate
import dining.torbero.TorbeRoOpeningTimes
import dining.torbero.TorbeRoTimeSpan

class OpeningTimesDisplayMapper(
    private val timeSpanTimesMapper: TimeSpanDisplayMapper,
    private val translate: InstantTranslate,
) {
    private var openLabel: String? = null
    private var closedLabel: String? = null
    suspend fun map(
        openingTimes: TorbeRoOpeningTimes
    ): List<TorbeRoOutletTimeDisplay> = openingTimes
        .let {
            listOf(
                it.monday,
                it.tuesday,
                it.wednesday,
                it.thursday,
                it.friday,
                it.saturday,
                it.sunday
            )
        }
        .let { openingTimesList ->
            run {
                // startIndex is the first day of the open run and endIndex its latest day; day 0
                // starts the first run, so the loop skips it.
                var startIndex = 0
                var endIndex = 0
                val result = mutableListOf<TorbeRoOutletTimeDisplay>()
                // Groups consecutive days sharing the same time span; the last day always closes the current group
                openingTimesList.forEachIndexed { index, timeSpan ->
                    if (index > 0) {
                        // Spans are compared by equality with the run's first day, so null
                        // (closed) days group together too; e.g. Mon-Fri 9-17 with a closed
                        // weekend flushes 0..4 at Saturday.
                        if (timeSpan != openingTimesList[startIndex]) {
                            result.add(mapTimeSpan(openingTimesList, startIndex, endIndex))
                            startIndex = index
                        }
                        endIndex = index
                        // The last day flushes the run still open, so a week of identical spans
                        // yields one row covering 0..6.
                        if (index == openingTimesList.size - 1) {
                            result.add(mapTimeSpan(openingTimesList, startIndex, endIndex))
                        }
                    }
                }
                result
            }
        }

    private suspend fun mapTimeSpan(
        timeSpans: List<TorbeRoTimeSpan?>,
        startDayIndex: Int,
        endDayIndex: Int
    ): TorbeRoOutletTimeDisplay {
        val timeSpan = timeSpans[startDayIndex]
        val dayCount = endDayIndex - startDayIndex + 1
        val isWholeWeek = dayCount == 7
        // 24/7 applies only when all seven days share one all-day span; a whole week of other or
        // null spans gets the all-week label instead.
        val isEveryDay = isWholeWeek && timeSpan?.isAllDay() == true
        val day =  when {
            isEveryDay -> translate("fnb.opening_times.every_day")
            isWholeWeek -> translate("fnb.opening_times.all_week")
            // A single day uses the long name, while a range joins two short names, e.g. Sat -
            // Sun.
            dayCount == 1 -> translate("${dayKeys[startDayIndex]}.long")
            else -> "${translate("${dayKeys[startDayIndex]}.short")} - ${translate("${dayKeys[endDayIndex]}.short")}"
        }

        if (timeSpan != null) {
            if (openLabel == null) {
                openLabel = translate("fnb.opening_times.open")
            }
            return TorbeRoOutletTimeDisplay(
                day,
                if (isEveryDay) {
                    translate("fnb.opening_times.24/7")
                } else {
                    timeSpanTimesMapper.map(timeSpan)
                }
            )
        } else {
            // Cached so later closed rows on this instance reuse it without another translate
            // call.
            if (closedLabel == null) {
                closedLabel = translate("fnb.opening_times.closed")
            }
            return TorbeRoOutletTimeDisplay(
                day,
                closedLabel!!
            )
        }

    }

    companion object {
        private val dayKeys = listOf(
            "fnb.opening_times.monday",
            "fnb.opening_times.tuesday",
            "fnb.opening_times.wednesday",
            "fnb.opening_times.thursday",
            "fnb.opening_times.friday",
            "fnb.opening_times.saturday",
            "fnb.opening_times.sunday",
        )
    }
}
