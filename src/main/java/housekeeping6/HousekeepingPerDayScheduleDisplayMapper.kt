/*
 * Turns a reservation's per-day housekeeping attributes into display rows, each holding a
 * formatted date, a translated description, an optional text colour, the source attribute and the
 * loading flag. Check-in and check-out days are tested before the opt status, so those days always
 * show the check-in or check-out text and highlight, whatever their value.
 */
package housekeeping6

import app.checkin4.Reservation
import app.housekeeping.HousekeepingPerDayScheduleDisplay
import app.resources2.Colors
import app.translate.Translate
import housekeeping3.HousekeepingOptStatus
import housekeeping3.HousekeepingPerDayAttribute
import java.time.LocalDate
import locale.LocalizedDateTimeFormatter

class HousekeepingPerDayScheduleDisplayMapper(
    private val translate: Translate,
    private val localizedDateTimeFormatter: LocalizedDateTimeFormatter,
) {

    companion object {}

    private suspend fun formatDate(date: LocalDate): String {
        // The pattern gives an abbreviated weekday, the day number without padding and an
        // abbreviated month, localised through the injected formatter.
        val displayText = date.format(localizedDateTimeFormatter.ofPattern("EEE, d MMM"))
        return displayText
    }

    suspend fun map(
        reservation: Reservation,
        dates: List<HousekeepingPerDayAttribute>,
        isLoading: Boolean
    ): List<HousekeepingPerDayScheduleDisplay> {
        val mappedDates = mutableListOf<HousekeepingPerDayScheduleDisplay>()
        dates.forEach { date ->
            val displayText = formatDate(date.date)
            // Branch order decides the text: check-in wins over check-out when both fall on the
            // same day of year, and both win over any opt status; statuses not listed get an empty
            // description.
            val attributeText = when {
                date.date.dayOfYear == reservation.checkInDateNoTime.dayOfYear ->
                    translate.translate("housekeeping_per_day.schedule_checkin")
                date.date.dayOfYear == reservation.checkOutDateNoTime.dayOfYear ->
                    translate.translate("housekeeping_per_day.schedule_checkout")
                date.value == HousekeepingOptStatus.OptOutLocked
                        || date.value == HousekeepingOptStatus.OptOut ->
                    translate.translate("housekeeping_per_day.schedule_no_clean")
                date.value == HousekeepingOptStatus.OptInLocked ->
                    translate.translate("housekeeping_per_day.schedule_full_clean")
                date.value == HousekeepingOptStatus.OptIn ->
                    translate.translate("housekeeping_per_day.schedule_light_clean")
                else -> ""
            }
            // OptIn and OptInLocked share one highlight even though their texts differ (light
            // versus full clean); opt-out days and any other status get no colour (null).
            val color = when {
                date.date.dayOfYear == reservation.checkInDateNoTime.dayOfYear ->
                    Colors.checkInOutHighlight
                date.date.dayOfYear == reservation.checkOutDateNoTime.dayOfYear ->
                    Colors.checkInOutHighlight
                date.value == HousekeepingOptStatus.OptInLocked
                        || date.value == HousekeepingOptStatus.OptIn ->
                    Colors.cleaningHighlight
                else -> null
            }
            // The same isLoading value is stamped on every row, and the untouched attribute is
            // carried along for later use.
            val newMapping = HousekeepingPerDayScheduleDisplay(
                date = displayText,
                description = attributeText,
                descriptionColor = color,
                attribute = date,
                isLoading = isLoading
            )
            mappedDates.add(newMapping)
        }
        return mappedDates
    }
}
