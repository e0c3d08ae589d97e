/*
 * Converts a reservation overview entity and its child reservation entities into domain
 * ReservationOverview and Reservation objects for one hotel at a given current time.
 * mapReservationOverview builds the overview id first, then maps each child through
 * mapReservation. mapReservation parses dates in the hotel city's time zone and hands status,
 * role, recent check-out and guest room counting to ReservationStatusMapper. createReservationId
 * picks the id variant from the source system string and returns null when required parts are
 * missing.
 */
package reservation.mapper

import app.checkin4.Reservation
import app.checkin4.ReservationOverview
import app.date.DateParser
import app.hotel4.Hotel
import com.ralretia.app.base_app.shared_data.ralbelor.model.ReservationEntity
import com.ralretia.app.base_app.shared_data.ralbelor.model.ReservationOverviewEntity
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import java.time.ZonedDateTime

class ReservationOverviewMapper(
    private val dateMapper: DateParser,
    private val reservationMapper: ReservationStatusMapper,
) {

    fun mapReservationOverview(
        entity: ReservationOverviewEntity,
        hotel: Hotel,
        currentTime: ZonedDateTime
    ): ReservationOverview? {
        // Without a usable id the whole overview is discarded, not only its reservations.
        val id = createReservationId(
            iReckonUReservationId = entity.iReckonUReservationId,
            reservationCode = entity.bookingCode,
            system = entity.sourceSystem
        ) ?: return null
        // Children that lack a code or an id are dropped, so the list can be shorter than
        // entity.reservations.
        val reservations = entity.reservations.mapNotNull { mapReservation(it, entity, hotel, currentTime) }

        return ReservationOverview(
            id = id,
            reservations = reservations
        )
    }

    fun mapReservation(
        entity: ReservationEntity,
        overviewEntity: ReservationOverviewEntity,
        hotel: Hotel,
        currentTime: ZonedDateTime
    ): Reservation? {
        val arrivalTime = dateMapper.parseZonedDateTimeInZone(entity.arrival, hotel.city.timeZone)
        val departureTime = dateMapper.parseZonedDateTimeInZone(entity.departure, hotel.city.timeZone)
        // Both dates are parsed before this check, so parsing also runs for entities that are then
        // dropped.
        val code = entity.reservationCode ?: return null
        // This status feeds isRecentCheckOut below.
        val checkInStatus =
            reservationMapper.mapReservationStatus(
                status = entity.status,
                arrival = arrivalTime,
                currentTime = currentTime,
                code = code
            )
        val roomItemRelatives: List<Reservation.GuestRelation> = entity.roles.map { reservationMapper.mapRole(it) }

        // Appending null when the user is not the booker keeps this one expression, and
        // filterNotNull removes the null later. Example: roles [primaryGuest] with isBooker true
        // give [GUEST_PRIMARY, BOOKER].
        val overviewRelatives: List<Reservation.GuestRelation?> =
            roomItemRelatives + if (overviewEntity.isBooker) Reservation.GuestRelation.BOOKER else null

        // The inline return null drops this reservation if its own id cannot be built. overviewId
        // has no such guard and may be null. numberOfSegments counts every child entity, including
        // canceled ones, while numberOfRoomsForUser excludes them.
        return Reservation(
            identifier = createReservationId(
                iReckonUReservationId = entity.iReckonUReservationId,
                reservationCode = entity.reservationCode,
                system = overviewEntity.sourceSystem
            ) ?: return null,
            hotel = hotel,
            people = entity.adults,
            checkInDateNoTime = arrivalTime,
            checkOutDateNoTime = departureTime,
            status = reservationMapper.mapReservationStatus(
                status = entity.status,
                arrival = arrivalTime,
                currentTime = currentTime,
                code = code
            ),
            isAfterStay = reservationMapper.isRecentCheckOut(
                status = checkInStatus,
                departureTime = departureTime,
                currentTime = currentTime
            ),
            numberOfSegments = overviewEntity.reservations.size,
            numberOfRoomsForUser = reservationMapper.countGuestReservations(overviewEntity),
            overviewId = createReservationId(
                iReckonUReservationId = overviewEntity.iReckonUReservationId,
                reservationCode = overviewEntity.bookingCode,
                system = overviewEntity.sourceSystem
            ),
            relations = overviewRelatives.filterNotNull()
        )
    }

    private fun createReservationId(
        iReckonUReservationId: Long?,
        reservationCode: String?,
        system: String?
    ): ReservationID? {
        val reservationId = iReckonUReservationId ?: return null
        // Only the exact lowercase "amadeus" selects the Amadeus variant, which needs no
        // reservation code. Any other value, or null, falls through to Ralbelor.
        return if (system == "amadeus") {
            ReservationID.Amadeus(reservationId)
        } else {
            // Ralbelor ids need both parts, so a missing code gives null even when the numeric id
            // exists.
            ReservationID.Ralbelor(reservationCode ?: return null, reservationId)
        }
    }
}
