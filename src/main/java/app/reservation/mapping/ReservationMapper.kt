/*
 * Converts PMS reservation details into a ReservationDetails for a given hotel. toBooking looks up
 * the confirmation and segment codes in the external references and builds the core Reservation
 * through buildReservation. It maps the booker, primary guest and second guest through
 * PersonMapper. buildReservation parses arrival and departure in the hotel city's time zone, then
 * derives the status and the after-stay flag from the caller-supplied current time. Required
 * fields are unwrapped with !!, so a missing one throws instead of giving a partial result.
 */
package app.reservation.mapping

import app.checkin3.IsAfterEarlyCheckinTime
import app.checkin4.Reservation
import app.checkin4.ReservationDetails
import app.checkin4.ReservationExtra
import app.checkin4.ReservationPriceInfo
import app.date.LocalDateFormatter
import app.hotel4.HotelDetails
import app.tresult.TResult
import app.tresult.getOrNull
import app.tresult.runCatching
import com.ralretia.app.base_app.shared_data.ireckon.model.ExternalReferenceEntity
import com.ralretia.app.base_app.shared_data.ireckon.model.details.ReservationDetailsEntity
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import java.time.ZonedDateTime

class ReservationMapper(
    private val ireckonDateMapper: LocalDateFormatter,
    private val isAfterEarlyCheckinTime: IsAfterEarlyCheckinTime,
    private val guestEntityMapper: PersonMapper
) {

    companion object

    /**
     * Of the passed reservation only its relations are used. A null reservationExtraCodes becomes
     * an empty list.
     */
    fun toBooking(
        details: ReservationDetailsEntity,
        hotel: HotelDetails,
        extras: List<ReservationExtra>,
        now: ZonedDateTime,
        reservationExtraCodes: List<Pair<String, Long>>?,
        reservation: Reservation
    ): ReservationDetails {
        // Yields an empty string when the references are null or none has this type.
        val confirmationCode = findExternalCode("PmsSegmentedConfirmationCode", details.ExternalReferences)
        val baseReservation = buildReservation(details, hotel, now, reservation.relations)

        // Price carries only the rate plan currency, with toBePaid and total fixed at 0.0. For
        // rooms, an empty SubReservations list counts as 1 room, two entries give 2, and a null
        // list throws.
        return ReservationDetails(
            externalConfirmationCode = confirmationCode,
            price = ReservationPriceInfo(
                currency = details.RatePlan!!.CurrencyCode!!,
                toBePaid = 0.0,
                total = 0.0
            ),
            reservation = baseReservation,
            hotelDetails = hotel,
            ratePlanCode = details.RatePlan?.Code!!,
            booker = guestEntityMapper.toGuest(details.Booker!!),
            primaryGuest = guestEntityMapper.toGuest(details.PrimaryGuest!!),
            // First person that maps cleanly; persons that fail to map are skipped
            secondGuest = details.Persons?.mapNotNull { it?.let { TResult.runCatching { guestEntityMapper.toGuest(it) }.getOrNull() } }?.firstOrNull(),
            rooms = details.SubReservations!!.size.takeIf { it > 0 } ?: 1,
            segmentCode = findExternalCode("PmsSegmentedReservationCode", details.ExternalReferences),
            assignedRoom = details.UnitCode,
            roomTypeCode = details.UnitTypeCode,
            chosenExtras = extras,
            reservationExtraCodes = reservationExtraCodes ?: emptyList(),
            source = details.Source,
            subSource = details.SubSource,
            // The PMS details carry none of the Ralbelor-only fields.
            isGuaranteedRalbelor = false,
            hasOpenBalanceRalbelor = false,
            isOpenForChargesRalbelor = false,
            cancellationInfoRalbelor = null,
            modificationOptionsRalbelor = null
        )
    }

    /**
     * LocalReservationId must be non-null to form the identifier.
     */
    private fun buildReservation(
        details: ReservationDetailsEntity, hotel: HotelDetails, now: ZonedDateTime, relations: List<Reservation.GuestRelation>
    ): Reservation {
        // Both dates use the hotel city's zone, so the later day comparisons follow the hotel's
        // local calendar.
        val checkout = ireckonDateMapper.parseZonedDateTimeInZone(details.DepartureDate, hotel.hotel.city.timeZone)
        val checkin = ireckonDateMapper.parseZonedDateTimeInZone(details.ArrivalDate, hotel.hotel.city.timeZone)
        // Must run before building the Reservation, because isRecentlyCheckedOut only returns true
        // for HISTORY. An "R" code becomes NO_SHOW once the check-in day has passed, unless
        // isAfterCheckinTime reports true.
        val status = mapStatus(details.PmsStatusCode, checkin, hotel, now)

        return Reservation(
            identifier = ReservationID.Amadeus(details.LocalReservationId!!),
            checkInDateNoTime = checkin,
            checkOutDateNoTime = checkout,
            hotel = hotel.hotel,
            status = status,
            isAfterStay = isRecentlyCheckedOut(checkout, now, status),
            people = details.NumberOfPersons,
            relations = relations
        )
    }

    // Maps the PMS status code; a reserved stay whose check-in day has passed counts as a no-show
    private fun mapStatus(
        statusCode: String?,
        checkinDateTime: ZonedDateTime,
        hotel: HotelDetails,
        now: ZonedDateTime
    ): Reservation.ReservationStatus = when (statusCode) {
        "R" -> if (isCheckinDayPassed(checkinDateTime, now) &&
            !isAfterEarlyCheckinTime.isAfterCheckinTime(checkinDateTime, hotel, now)
        ) Reservation.ReservationStatus.NO_SHOW
        else Reservation.ReservationStatus.RESERVED

        "X" -> Reservation.ReservationStatus.CANCELLED
        "I" -> Reservation.ReservationStatus.IN_HOUSE
        "H" -> Reservation.ReservationStatus.HISTORY
        "NS", "XNS" -> Reservation.ReservationStatus.NO_SHOW
        else -> Reservation.ReservationStatus.UNKNOWN
    }

    /**
     * Takes the first matching reference. A match whose Code is null also gives an empty string.
     */
    private fun findExternalCode(
        type: String,
        externalReferences: List<ExternalReferenceEntity>?
    ): String = externalReferences?.firstOrNull { it.TypeCode == type }?.Code ?: ""

    /**
     * Compares calendar days in the check-in's zone, not elapsed hours, so 23:59 on the check-in
     * day is not yet passed.
     */
    private fun isCheckinDayPassed(
        date: ZonedDateTime, now: ZonedDateTime
    ): Boolean =
        now.withZoneSameInstant(date.zone).let { currentTime ->
            when {
                // Within one year only the day index matters. Check-in on day 100 with now on day
                // 101 gives true, while both on day 100 gives false.
                currentTime.year == date.year -> currentTime.dayOfYear > date.dayOfYear
                // A later year always counts as passed, even when its day index is smaller.
                // Check-in on the last day of a year with now on day 1 of the next gives true. Any
                // earlier year falls to false.
                currentTime.year > date.year -> true
                else -> false
            }
        }

    // Checked out within the last three days
    private fun isRecentlyCheckedOut(
        checkOutDate: ZonedDateTime, now: ZonedDateTime, status: Reservation.ReservationStatus
    ): Boolean =
        checkOutDate >= now.minusDays(3)
            && checkOutDate <= now
            && status == Reservation.ReservationStatus.HISTORY
}
