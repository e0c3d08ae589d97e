/*
 * Holds five non-null Boolean email flags; data class equality compares all five together.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

data class ProfileConsentEntity(
    val emailReservation: Boolean,
    val emailPromotion: Boolean,
    val emailNews: Boolean,
    val emailInspiration: Boolean,
    val emailHotelOpening: Boolean
)
