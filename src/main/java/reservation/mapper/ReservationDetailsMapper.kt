/*
 * Converts a stored reservation details entity, together with the hotel's details and an existing
 * Reservation, into a ReservationDetails domain object. map drives the conversion and calls the
 * private helpers. It reads the clock once and derives the status. It then moves arrival and
 * departure into the hotel's time zone. Guests and addresses go through mapPerson and mapAddress,
 * which suspend because of the country lookup. Booked services and included time-slice services
 * are matched against the hotel's extras catalogue, and cancellation and modification options are
 * built from the entity's allowed modifications.
 */
package reservation.mapper

import com.ralretia.app.base_app.shared_data.ralbelor.model.ReservationDetailsEntity
import com.ralretia.app.base_app.shared_data.ralbelor.model.ReservationDetailsPersonAddressEntity
import com.ralretia.app.base_app.shared_data.ralbelor.model.ReservationDetailsPersonEntity
import com.ralretia.app.base_app.shared_data.ralbelor.model.ReservationDetailsServiceEntity
import com.ralretia.app.base_app.shared_data.ralbelor.model.ReservationTimeSliceEntity
import com.ralretia.app.base_app.shared_data.ralbelor.model.ReservationTimeSliceServiceEntity
import com.ralretia.app.domain.citizen.model.keep.Address
import app.hotel4.HotelDetails
import app.domain.hotel.HotelReservationExtraService
import app.booking.cancellation.CancellationDisqualifier
import app.booking.cancellation.CancellationInfo
import app.checkin4.Guest
import app.checkin4.RemoveReservationExtra
import app.checkin4.Reservation
import app.checkin4.ReservationDetails
import app.checkin4.ReservationExtra
import app.checkin4.ReservationModificationOptions
import app.checkin4.ReservationPriceInfo
import app.factories.GetTime
import app.date.DateParser
import app.masterdata.usecase.GetCountry
import app.tresult.getOrNull
import app.common.extension.orZero
import java.time.ZoneId
import java.time.ZonedDateTime

class ReservationDetailsMapper(
    private val reservationMapper: ReservationStatusMapper,
    private val getTime: GetTime,
    private val getCountry: GetCountry,
    private val dateMapper: DateParser,
) {
    private suspend fun mapAddress(entity: ReservationDetailsPersonAddressEntity): Address {
        return Address(
            city = entity.city,
            state = entity.regionCode,
            addressLine1 = entity.addressLine1,
            addressLine2 = entity.addressLine2,
            zipCode = entity.postalCode,
            country = entity.countryCode?.let {
                // A failed or empty country lookup yields a null country rather than failing the
                // whole mapping.
                getCountry(it).getOrNull()
            }
        )
    }

    private fun mapCancellation(
        entity: ReservationDetailsEntity,
        now: ZonedDateTime,
        hotel: HotelDetails,
    ): CancellationInfo? {
        // Returns null when the entity carries no cancel entry, so callers see no cancellation
        // info at all rather than a default. Otherwise the fee is the entity's fee amount only
        // when the deadline has passed, and 0.0 in every other case, including when no due date is
        // given.
        return entity.allowedModifications?.cancel?.let {
            // The fee only applies once the hotel's local time is past the due date
            val disqualified =
                entity.cancellationFee.dueDateTime?.let { deadline ->
                    now.withZoneSameInstant(ZoneId.of(hotel.hotel.city.timeZone))
                        .isAfter(dateMapper.parseZonedDateTime(deadline))
                } ?: false

            CancellationInfo(
                canBeCancelled = it.isAllowed,
                disqualifier =
                    when {
                        // The checks run in this order, so when several codes are present the
                        // earlier one wins. For example, codes for both invalid channel and no
                        // folios give RALBELOR_INVALID_CHANNEL. Any unrecognised codes give a null
                        // disqualifier even if cancelling is not allowed.
                        it.errorCodes.contains(CancellationDisqualifier.RALBELOR_INVALID_RESERVATION.disqualifier) -> CancellationDisqualifier.RALBELOR_INVALID_RESERVATION
                        it.errorCodes.contains(CancellationDisqualifier.RALBELOR_INVALID_CHANNEL.disqualifier) -> CancellationDisqualifier.RALBELOR_INVALID_CHANNEL
                        it.errorCodes.contains(CancellationDisqualifier.RALBELOR_NO_FOLIOS.disqualifier) -> CancellationDisqualifier.RALBELOR_NO_FOLIOS
                        else -> null
                    },
                cancellationCode = entity.cancellationFee.cancellationFeeCode,
                cancellationFee = if (disqualified) entity.cancellationFee.fee.amount else 0.0,
            )
        }
    }

    /**
     * Each flag is false when allowedModifications is null or its matching entry is missing, so
     * the absence of data never grants a modification.
     */
    private fun mapAllowedModifications(entity: ReservationDetailsEntity): ReservationModificationOptions {
        return ReservationModificationOptions(
            canModifyGuestsDetails = entity.allowedModifications?.updateGuestDetails?.isAllowed == true,
            canModifyGuestsAmount = entity.allowedModifications?.amendGuests?.isAllowed == true,
            canAddServices = entity.allowedModifications?.addServices?.isAllowed == true,
            canRemoveServices = entity.allowedModifications?.removeServices?.isAllowed == true,
            canCancel = entity.allowedModifications?.cancel?.isAllowed == true,
            canChangeDates = entity.allowedModifications?.changeDates?.isAllowed == true,
        )
    }

    /**
     * Null name and email fields become empty strings, while phone and address stay nullable.
     * amadeusGuestId is always null for guests built here.
     */
    private suspend fun mapPerson(entity: ReservationDetailsPersonEntity): Guest {
        return Guest(
            amadeusGuestId = null,
            firstName = entity.firstName.orEmpty(),
            lastName = entity.lastName.orEmpty(),
            email = entity.email.orEmpty(),
            phone = entity.phone,
            address = entity.address?.let {
                mapAddress(it)
            }
        )
    }

    private fun mapService(entity: ReservationDetailsServiceEntity, hotelExtras: List<HotelReservationExtraService>): ReservationExtra? {
        // The first hotel extra whose serviceCodes contain this code is used. A service with no
        // match in the catalogue returns null and is dropped by mapServices.
        return hotelExtras.firstOrNull { it.serviceCodes.contains(entity.serviceCode) }
            ?.let {
                ReservationExtra(
                    name = it.name,
                    description = it.description,
                    currency = entity.totalAmount?.currency,
                    subPrices = entity.serviceDate.map { it?.amount?.grossAmount.orZero() },
                    serviceCode = entity.serviceCode,
                    totalTax = entity.serviceDate.sumOf { it?.amount?.let { it.grossAmount - it.netAmount } .orZero() },
                    isRemovable = false,
                    isComplementary = !it.priceVisibleToCustomer,
                    type = reservationMapper.mapContentfulRateType(it),
                    edit = RemoveReservationExtra(
                        extraId = entity.serviceId,
                    ),
                    priceUnits = reservationMapper.mapRateModes(
                        rateMode = entity.servicePricing,
                        frequencyCode = it.bookingPattern,
                    )
                )
            }
    }

    private fun mapServices(
        services: List<ReservationDetailsServiceEntity>?,
        timeSlices: List<ReservationTimeSliceEntity>?,
        hotelExtras: List<HotelReservationExtraService>,
    ): List<ReservationExtra> {
        // Included time slice services that were neither booked as extras nor listed as services
        val filteredTimeSlices = timeSlices?.let { list ->
            list.flatMap { it.includedServices.orEmpty() }
                .distinctBy { it.serviceCode }
                .filter { timeSlice ->
                    !timeSlice.bookedAsExtra && !services.orEmpty().any {
                        it.serviceCode == timeSlice.serviceCode
                    }
                }
        }

        // Booked services come first, followed by included ones. Either list falls back to empty
        // when its input is null.
        return (services?.mapNotNull { mapService(it, hotelExtras) }.orEmpty()) +
            (filteredTimeSlices?.mapNotNull { mapTimeSliceService(it, hotelExtras) }.orEmpty())
    }

    private fun mapTimeSliceService(
        entity: ReservationTimeSliceServiceEntity,
        hotelExtras: List<HotelReservationExtraService>,
    ): ReservationExtra? {
        // An included service is mapped as complementary with no currency, no prices, no tax and
        // no price units. It is kept only if the hotel catalogue knows its code.
        return hotelExtras.firstOrNull { it.serviceCodes.contains(entity.serviceCode) }
            ?.let {
                ReservationExtra(
                    name = it.name,
                    description = it.description,
                    currency = null,
                    subPrices = emptyList(),
                    serviceCode = entity.serviceCode,
                    totalTax = 0.0,
                    isRemovable = false,
                    isComplementary = true,
                    type = reservationMapper.mapContentfulRateType(it),
                    edit = RemoveReservationExtra(
                        extraId = entity.serviceId,
                    ),
                    priceUnits = emptySequence()
                )
            }
    }

    suspend fun map(
        entity: ReservationDetailsEntity,
        hotel: HotelDetails,
        reservation: Reservation,
    ): ReservationDetails {
        // The time is read once so that the status and the cancellation deadline check are judged
        // against the same instant.
        val now = getTime()

        // The status is computed from the incoming reservation's check-in date, before that date
        // is replaced by the entity's arrival below. Reordering these steps would change which
        // date the status uses.
        val status = reservationMapper.mapReservationStatus(
            entity.status,
            arrival = reservation.checkInDateNoTime,
            currentTime = now,
            code = entity.reservationCode
        )

        // Arrival and departure are parsed in the hotel city's time zone, while the other fields
        // of the reservation are carried over unchanged by copy.
        val updatedReservation = reservation.copy(
            checkInDateNoTime = dateMapper.parseZonedDateTimeInZone(entity.arrival, hotel.hotel.city.timeZone),
            checkOutDateNoTime = dateMapper.parseZonedDateTimeInZone(entity.departure, hotel.hotel.city.timeZone),
            status = status
        )

        return ReservationDetails(
            externalConfirmationCode = "",
            price = entity.totalGrossAmount?.currency?.let { currency ->
                ReservationPriceInfo(
                    currency = currency,
                    toBePaid = -(entity.balance?.amount ?: 0.0),
                    total = entity.totalGrossAmount?.amount ?: 0.0
                )
            },
            reservation = updatedReservation,
            hotelDetails = hotel,
            ratePlanCode = entity.ratePlan.ratePlanCode,
            booker = mapPerson(entity.booker!!),
            primaryGuest = mapPerson(entity.primaryGuest),
            secondGuest = entity.additionalGuests?.map { mapPerson(it) }?.firstOrNull(),
            rooms = updatedReservation.numberOfSegments ?: 1,
            segmentCode = entity.reservationCode,
            assignedRoom = entity.roomNumber,
            roomTypeCode = entity.roomType.roomTypeCode,
            chosenExtras = mapServices(
                services = entity.services,
                timeSlices = entity.timeSlices,
                hotelExtras = hotel.reservationExtraServices,
            ),
            source = "ralbelor",
            subSource = "ralbelor",
            isGuaranteedRalbelor = entity.guaranteed,
            hasOpenBalanceRalbelor = entity.openBalance,
            isOpenForChargesRalbelor = entity.isOpenForCharges ?: entity.guaranteed,
            cancellationInfoRalbelor = mapCancellation(entity, now, hotel),
            modificationOptionsRalbelor = mapAllowedModifications(entity),
        )
    }
}
