/*
 * Immutable value holder for one hotel room in a cart, with guest count, arrival and departure
 * kept as raw strings, and nested rate plan, room type, extra services and price entities.
 */
package com.ralretia.app.base_app.shared_data.peltator.model

/**
 * Only bookingCode and reservationCode may be null.
 */
data class CartHotelRoomsEntity(
    val bookingCode: String?,
    val reservationCode: String?,
    val hotelCode: String,
    val guestsPerRoom: Int,
    val minGuaranteeType: String,
    val arrival: String,
    val departure: String,
    val ratePlan: CartHotelRoomsRatePlanEntity,
    val roomType: CartHotelRoomsRoomTypeEntity,
    val extraServices: List<CartHotelRoomsExtraServiceEntity>,
    val totalAmount: CartPriceEntityV2
)
