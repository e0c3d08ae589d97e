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
    private fun mapGuest(entity: ReservationSearchResultPersonEntity) = Guest(
        externalID = null,
        firstName = entity.firstName,
        lastName = entity.lastName,
        age = "",
        addressUiModel = null,
        avatarUrl = null
    )

    private suspend fun mapResult(entity: ReservationSearchResultEntity): ReservationPreview {
        // getOrThrow makes a failed hotel lookup throw out of map, so no partial list is returned.
        val hotel = hotelProvider.provide(entity.hotelCode).getOrThrow()

        return ReservationPreview(
            reservationID = ReservationID.Ralbelor(
                booking = entity.reservationCode,
                room = 0
            ),
            guest = mapGuest(entity.primaryGuest),
            additionalGuest = entity.additionalGuests?.firstOrNull()?.let { mapGuest(it) }, // only the first one is mapped
            bookingID = entity.bookingCode,
            hotel = hotel,
            checkIn = ralbelorDateMapper.parseZonedDateTimeInZone(zoned = entity.arrival, hotel.city.timeZone),
            checkOut = ralbelorDateMapper.parseZonedDateTimeInZone(zoned = entity.departure, hotel.city.timeZone),
            guestEmail = null,
            allowMainGuest = entity.allowedToImport?.addToProfile?.isAllowed ?: false,
            allowAdditionalGuest = entity.allowedToImport?.addAdditionalGuest?.isAllowed ?: false
        )
    }

    /**
     * Results are mapped one after another in input order. An empty reservations list gives an
     * empty list.
     */
    suspend fun map(entity: ReservationSearchResultsEntity): List<ReservationPreview> {
        return entity.reservations.map { mapResult(it) }
    }
}
