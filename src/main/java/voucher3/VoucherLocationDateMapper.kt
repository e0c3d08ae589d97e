/*
 * Builds the voucher's location and date text: the hotel name with today's day and localized
 * month, then a translated room line.
 */
package voucher3

import app.dateformat.MonthAndYearMapper
import app.factories.GetTime
import app.language2.GetUserLocale
import app.translate.Translate
import app.voucher2.Voucher

class VoucherLocationDateMapper(
    private val translate: Translate,
    private val getTime: GetTime,
    private val monthAndYearMapper: MonthAndYearMapper,
    private val getUserLocale: GetUserLocale
) {
    suspend fun mapLocationDate(
        voucher: Voucher
    ): String {
        // The current time and the user locale decide the day and month name, so the output
        // changes with the date and the language.
        val currentDate = getTime()
        val localeName = getUserLocale.resolveLanguageTag()
        val month = monthAndYearMapper.map(
            currentDate,
            localeName
        )

        val dayAndMonth = String.format(
            "%s %s",
            currentDate.dayOfMonth,
            month
        )

        val roomNumber = translate.translate(
            "drink_voucher.step2.room_format",
            *arrayOf(
                "[ROOM]" to voucher.roomNumber
            )
        )

        // The output reads hotel name, day and month on one line, followed by a newline and the
        // room text.
        return String.format(
            "%s %s\n%s",
            voucher.hotelName,
            dayAndMonth,
            roomNumber
        )
    }

    companion object
}
