/*
 * Turns a date change into an AmendDatesRequestEntity. Both dates are formatted as yyyy-MM-dd
 * strings through one shared private formatter, which is also exposed so other request fields can
 * use it.
 */
package app.booking.pricing

import com.ralretia.app.base_app.shared_data.peltator.model.AmendDatesRequestEntity
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class AmendDatesRequestFactory {

    /**
     * numGuests is sent as adults. When notifyGuests is false, notifyRoles stays null rather
     * than an empty list.
     */
    fun buildAmendDatesRequest(
        arrivalDate: LocalDate,
        departureDate: LocalDate,
        numGuests: Int,
        notifyGuests: Boolean
    ): AmendDatesRequestEntity = AmendDatesRequestEntity(
        arrivalDate = formatDate(arrivalDate),
        departureDate = formatDate(departureDate),
        adults = numGuests,
        notifyRoles = if (notifyGuests) listOf("booker", "primaryGuest", "secondaryGuest") else null
    )

    /**
     * Uses the same yyyy-MM-dd formatting as the request body, so other fields match its dates.
     */
    fun formatRequestDate(date: LocalDate): String = formatDate(date)

    private fun formatDate(date: LocalDate): String =
        date.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
}
