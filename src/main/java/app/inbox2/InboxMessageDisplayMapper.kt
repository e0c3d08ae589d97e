/*
 * Turns an inbox message into its display model, copying the text fields and deriving two date
 * strings from its start date. One is the start date formatted in the user's language. The other
 * is a relative age label built from translation keys. The clock source, the locale lookup and the
 * translator are all injected.
 */
package app.inbox2

import app.factories.GetTime
import app.language2.GetUserLocale
import app.translate.Translate
import inbox.InboxMessageDisplay
import inbox3.InboxMessage
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale

class InboxMessageDisplayMapper(
    private val translate: Translate,
    private val getTime: GetTime,
    private val getUserLocale: GetUserLocale
) {

    suspend fun map(message: InboxMessage) = InboxMessageDisplay(
        trackingKey = message.trackingKey,
        title = message.title,
        body = message.body,
        imageUrl = message.image.url,
        date = mapDate(message.startDate),
        daysAgo = mapDaysAgo(message.startDate),
        callToActionTitle = message.callToActionTitle,
        callToAction = message.callToAction,
    )

    private suspend fun mapDate(date: ZonedDateTime): String {
        val lang = getUserLocale.resolveLanguageTag()
        // This gives a two-digit day, the month name abbreviated in the user's language, and a
        // four-digit year.
        return date.format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale(lang)))
    }

    private suspend fun mapDaysAgo(date: ZonedDateTime): String {
        // Each count compares calendar dates only, so the time of day is ignored, and each counts
        // whole units; a start date in the future yields negative counts.
        val days = ChronoUnit.DAYS.between(date.toLocalDate(), getTime.now().toLocalDate())
        val weeks = ChronoUnit.WEEKS.between(date.toLocalDate(), getTime.now().toLocalDate())
        val months = ChronoUnit.MONTHS.between(date.toLocalDate(), getTime.now().toLocalDate())
        val years = ChronoUnit.YEARS.between(date.toLocalDate(), getTime.now().toLocalDate())

        // This picks the largest whole unit, checking years, then months, weeks and days. For
        // example, a message 10 days old has 0 months and 1 week, so it gets the weeks.singular
        // key with [AMOUNT] 1.
        return if (years < 1) {
            when {
                months >= 1 -> translate.translate(
                    "inbox_detail.date.months." + (if (months == 1L) "singular" else "plural"),
                    "[AMOUNT]" to months.toString()
                )

                weeks >= 1 -> translate.translate(
                    "inbox_detail.date.weeks." + (if (weeks == 1L) "singular" else "plural"),
                    "[AMOUNT]" to weeks.toString()
                )

                // If the message started today or later, every count is below 1, so it falls
                // through to the today key.
                days >= 1 -> translate.translate(
                    "inbox_detail.date.days." + (if (days == 1L) "singular" else "plural"),
                    "[AMOUNT]" to days.toString()
                )

                else -> translate.translate("inbox_detail.date.days.today")
            }
        } else {
            translate.translate(
                "inbox_detail.date.years." + (if (years == 1L) "singular" else "plural"),
                "[AMOUNT]" to years.toString()
            )
        }
    }

    companion object
}
