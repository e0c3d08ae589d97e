/*
 * Builds a dismissible yellow ConvenienceAlert saying that support for the OS version has been
 * dropped or will be dropped. It compares today's date from GetTime with the alert's date and
 * picks translation keys for the title and description. In the future case, the formatted date is
 * inserted into the description through the "[DATE]" placeholder.
 */
package convenience.mapper

import app.announcement.model.ContentMinOsAlert
import app.convenience.model.ConvenienceAlert
import app.convenience.model.ConvenienceAlertType
import app.factories.GetTime
import app.translate.Translate
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class ConvenienceAlertMinOsMapper(
    private val translate: Translate,
    private val getTime: GetTime,
) {
    suspend fun map(contentMinOsAlert: ContentMinOsAlert): ConvenienceAlert {
        val date = contentMinOsAlert.date
        // Without a date the support counts as already dropped
        val isPastDate = if (date == null) {
            true
        } else {
            val today = getTime.now().toLocalDate()
            // Only days strictly after the date count as past, so on the date itself the message
            // still says support will be dropped.
            today.compareTo(date) > 0
        }
        val titleKey = if (isPastDate) {
            "android.os_version.support_message.support_is_dropped.title"
        } else {
            "android.os_version.support_message.support_will_be_dropped.title"
        }

        val title = translate.translate(titleKey)
        val description = descriptionFor(isPastDate, contentMinOsAlert.date)

        // The id comes from the content object's hashCode, so equal alert objects get the same id;
        // the tracking key is always empty.
        return ConvenienceAlert(
            id = contentMinOsAlert.hashCode().toString(),
            title = title,
            description = description,
            closable = true,
            destination = null,
            destinationTitle = null,
            trackingKey = "",
            type = ConvenienceAlertType.YELLOW
        )
    }

    private fun formatDate(date: LocalDate?): String {
        // The pattern gives the day without a leading zero, the full month name and a four-digit
        // year in the default locale, since no locale is passed; a null date yields an empty
        // string.
        return date?.format(DateTimeFormatter.ofPattern("d MMMM yyyy")) ?: ""
    }

    private suspend fun descriptionFor(isPastDate: Boolean, date: LocalDate?): String {
        return if (isPastDate) {
            translate.translate("android.os_version.support_message.support_is_dropped.description")
        } else {
            val dateString = formatDate(date)
            translate.translate(
                "android.os_version.support_message.support_will_be_dropped.description",
                "[DATE]" to dateString
            )
        }
    }

    companion object
}
