/*
 * A Serializable postal address in which every field, country included, may be null; the blank
 * checks in AddressKt treat null and blank text alike.
 */
package com.ralretia.app.domain.citizen.model.keep

import com.ralretia.app.base_app.domain.masterdata.city.model.keep.Country
import java.io.Serializable

data class Address(
    val city: String?,
    val state: String?,
    val addressLine1: String?,
    val addressLine2: String?,
    val zipCode: String?,
    val country: Country?
) : Serializable
