/*
 * Holds one reservation's details as an immutable value that nests rate plan, room type, guest,
 * amount, fee, service and time-slice values, with no behaviour beyond what a data class
 * generates.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

/**
 * Equality, hashCode and copy cover every property. Dates stay as raw strings. Eight properties
 * are nullable, so readers must handle null for both amounts, the booker, the extra guests, the
 * services, the open-for-charges flag, the allowed modifications and the time slices.
 */
data class ReservationDetailsEntity(
    val reservationCode: String,
    val bookingCode: String,
    val status: String,
    val hotelCode: String,
    val ratePlan: ReservationDetailsRatePlanEntity,
    val roomType: ReservationDetailsRoomTypeEntity,
    val roomNumber: String,
    val totalGrossAmount: ReservationDetailsAmountEntity?,
    val arrival: String,
    val departure: String,
    val created: String,
    val modified: String,
    val adults: Int,
    val booker: ReservationDetailsPersonEntity?,
    val primaryGuest: ReservationDetailsPersonEntity,
    val additionalGuests: List<ReservationDetailsPersonEntity>?,
    val cancellationFee: ReservationDetailsCancellationFeeEntity,
    val guaranteeType: String,
    val balance: ReservationDetailsAmountEntity?,
    val services: List<ReservationDetailsServiceEntity>?,
    val guaranteed: Boolean,
    val openBalance: Boolean,
    val isOpenForCharges: Boolean?,
    val allowedModifications: ReservationDetailsAllowedEntity?,
    val timeSlices: List<ReservationTimeSliceEntity>?
)
