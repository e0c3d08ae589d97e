/*
 * Groups a hotel code with the reservation offers listed for it.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

data class ReservationOffersDataEntity(
    val hotelCode: String,
    val offers: List<ReservationOfferDataEntity>,
)
