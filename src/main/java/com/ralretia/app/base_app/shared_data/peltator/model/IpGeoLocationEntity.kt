/*
 * Holds an in-hotel flag plus nullable hotel, country and calling codes.
 */
package com.ralretia.app.base_app.shared_data.peltator.model

data class IpGeoLocationEntity(
    val inHotel: Boolean,
    val hotelCode: String?,
    val countryCode: String?,
    val callingCode: String?
)
