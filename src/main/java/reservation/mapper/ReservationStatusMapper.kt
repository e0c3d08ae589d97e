/*
 * Translates raw reservation strings from the entity layer into domain enums for reservation
 * status, guest role, extra type and price unit. mapReservationStatus also derives a no-show from
 * a confirmed status once the arrival day has passed, and it reports that change to the no-show
 * tracker. Every call with such input therefore has a tracking side effect. The other helpers are
 * plain lookups or counts used by the overview mapper.
 */
package reservation.mapper

import app.checkin4.Reservation
import app.checkin4.ReservationExtra
import app.domain.hotel.HotelReservationExtraService
import app.tracking.reservation.NoShowTracking
import com.ralretia.app.base_app.shared_data.ralbelor.model.ReservationOverviewEntity
import java.time.ZonedDateTime

/**
 * Handles status, role, and relation mapping.
 */
class ReservationStatusMapper(
    private val tracker: NoShowTracking
) {
    /**
     * Matching is exact and case-sensitive, and a null or unlisted status maps to UNKNOWN.
     */
    fun mapReservationStatus(
        status: String?,
        arrival: ZonedDateTime,
        currentTime: ZonedDateTime,
        code: String
    ): Reservation.ReservationStatus =
        when (status) {
            "confirmed" -> {
                // A confirmed reservation whose arrival day has passed becomes a no-show after 3 AM
                if (arrival.isAfterDay(currentTime) && currentTime.toLocalDateTime().hour > 3) {
                    // Tracking fires on every call that yields this derived no-show, keyed by the
                    // reservation code.
                    tracker.trackReservedToNoShow(reservationId = code)
                    Reservation.ReservationStatus.NO_SHOW
                } else {
                    Reservation.ReservationStatus.RESERVED
                }
            }

            "canceled" -> Reservation.ReservationStatus.CANCELLED

            "inHouse" -> Reservation.ReservationStatus.IN_HOUSE

            "checkedOut" -> Reservation.ReservationStatus.HISTORY

            "noShow" -> Reservation.ReservationStatus.NO_SHOW

            else -> Reservation.ReservationStatus.UNKNOWN
        }

    fun mapRole(role: String): Reservation.GuestRelation =
        when (role) {
            "primaryGuest" -> Reservation.GuestRelation.GUEST_PRIMARY
            "secondaryGuest" -> Reservation.GuestRelation.GUEST_SECONDARY
            "booker" -> Reservation.GuestRelation.BOOKER
            else -> Reservation.GuestRelation.UNKNOWN
        }

    /**
     * True only for HISTORY reservations whose departure lies within the last three days, with
     * both ends inclusive. Example: with now at Friday 12:00, a Tuesday 12:00 departure qualifies
     * and a Tuesday 11:59 departure does not. A departure later than now never qualifies.
     */
    fun isRecentCheckOut(
        departureTime: ZonedDateTime,
        currentTime: ZonedDateTime,
        status: Reservation.ReservationStatus
    ): Boolean =
        (departureTime >= currentTime.minusDays(3) && departureTime <= currentTime) &&
                status == Reservation.ReservationStatus.HISTORY

    /**
     * Counts non-canceled child reservations in which the user holds a primary or secondary guest
     * role, so rooms where the user is only the booker are left out.
     */
    fun countGuestReservations(overviewEntity: ReservationOverviewEntity): Int =
        overviewEntity.reservations
            .filterNot { it.status == "canceled" }
            .filter {
                val relatives: List<Reservation.GuestRelation> = it.roles.map { mapRole(it) }
                relatives.contains(Reservation.GuestRelation.GUEST_PRIMARY)
                        || relatives.contains(Reservation.GuestRelation.GUEST_SECONDARY)
            }.size

    /**
     * Is [currentTime] on a later day than [this], measured in the timezone of [this]?
     */
    private fun ZonedDateTime.isAfterDay(currentTime: ZonedDateTime): Boolean {
        // Moves currentTime into the arrival's zone, so both day numbers refer to the same
        // calendar.
        val selfTime = currentTime.withZoneSameInstant(this.zone)
        // Comparing dayOfYear only works within one year, and across years the later year wins.
        // Example: an arrival on 31 Dec with current time 1 Jan of the next year gives true.
        return if (selfTime.year == this.year) {
            selfTime.dayOfYear > this.dayOfYear
        } else {
            selfTime.year > this.year
        }
    }

    /**
     * The first entry whose service type equals the extra's wins. No match gives UNSPECIFIED.
     */
    internal fun mapContentfulRateType(contentfulExtra: HotelReservationExtraService): ReservationExtra.ExtraType {
        return ReservationExtra.ExtraType.entries.find {
            it.serviceType == contentfulExtra.serviceType
        } ?: ReservationExtra.ExtraType.UNSPECIFIED
    }

    internal fun mapRateModes(rateMode: String?, frequencyCode: String?): Sequence<ReservationExtra.PriceUnit> {
        // The rate mode comes first, then the frequency code. Unrecognised codes are dropped, so
        // the sequence holds zero, one or two units.
        return sequenceOf(mapRateMode(rateMode), mapRateMode(frequencyCode)).filterNotNull()
    }

    /**
     * Matching is case-sensitive, and the expected casing differs between codes: "None" and
     * "Everyday" against "person" and "room".
     */
    internal fun mapRateMode(code: String?): ReservationExtra.PriceUnit? {
        return when (code) {
            "person" -> ReservationExtra.PriceUnit.PER_PERSON
            "None" -> ReservationExtra.PriceUnit.PER_STAY
            "room" -> ReservationExtra.PriceUnit.PER_ROOM
            "Everyday" -> ReservationExtra.PriceUnit.PER_NIGHT
            else -> null
        }
    }
}
