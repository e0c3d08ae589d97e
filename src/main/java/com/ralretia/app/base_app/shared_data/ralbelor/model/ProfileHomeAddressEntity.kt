/*
 * Home address in which every part, including the country code, may be null.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

data class ProfileHomeAddressEntity(
    val addressLine1: String?,
    val postalCode: String?,
    val city: String?,
    val region: String?,
    val countryCode: String?,
)
