/*
 * Turns a reservation search response into a list of ReservationPreview objects. map hands each
 * result to mapResult, which looks up the hotel through hotelProvider and parses arrival and
 * departure in that hotel's city time zone.
 */
package reservation.mapper

import app.checkin4.Guest
import app.date.DateParser
import app.reservation.usecase2.ReservationPreview
import app.tresult.getOrThrow
import com.ralretia.app.base_app.shared_data.ralbelor.model.ReservationSearchResultEntity
import com.ralretia.app.base_app.shared_data.ralbelor.model.ReservationSearchResultPersonEntity
import com.ralretia.app.base_app.shared_data.ralbelor.model.ReservationSearchResultsEntity
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import hotels.provider.HotelProvider

class ReservationSearchMapper(
    private val hotelProvider: HotelProvider,
    private val ralbelorDateMapper: DateParser
) {
    /**
     * Only first and last name come from the entity; the other contact fields are filled with
     * fixed empty or null values.
     */
    private fun mapGuest(entity: ReservationSearchResultPersonEntity) = Guest(
        amadeusGuestId = null,
        firstName = entity.firstName,
        lastName = entity.lastName,
        email = "",
        phone = null,
        address = null
    )

    private suspend fun mapResult(entity: ReservationSearchResultEntity): ReservationPreview {
        // getOrThrow makes a failed hotel lookup abort the whole mapping. The hotel must be
        // resolved first because both dates are parsed in its city's time zone.
        val hotel = hotelProvider.provide(entity.hotelCode).getOrThrow()

        // Both import permissions fall back to false when allowedToImport or its nested entries
        // are missing.
        return ReservationPreview(
            identifier = ReservationID.Ralbelor(
                id = entity.reservationCode,
                fallbackIreckonId = 0
            ),
            primaryGuest = mapGuest(entity.primaryGuest),
            secondaryGuest = entity.additionalGuests?.firstOrNull()?.let { mapGuest(it) }, // only the first one is mapped
            segmentCode = entity.bookingCode,
            hotel = hotel,
            checkinDate = ralbelorDateMapper.parseZonedDateTimeInZone(dateString = entity.arrival, hotel.city.timeZone),
            checkoutDate = ralbelorDateMapper.parseZonedDateTimeInZone(dateString = entity.departure, hotel.city.timeZone),
            source = null,
            primaryRoleAllowed = entity.allowedToImport?.addToProfile?.isAllowed ?: false,
            secondaryRoleAllowed = entity.allowedToImport?.addAdditionalGuest?.isAllowed ?: false
        )
    }

    /**
     * Results are mapped one after another in their original order, so one failing hotel lookup
     * stops the whole list.
     */
    suspend fun map(entity: ReservationSearchResultsEntity): List<ReservationPreview> {
        return entity.reservations.map { mapResult(it) }
    }
}
