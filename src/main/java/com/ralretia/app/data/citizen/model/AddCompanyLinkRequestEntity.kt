/*
 * Request body holding a name, a HotelCode and one nested BillingAddressRequestEntity.
 */
package com.ralretia.app.data.citizen.model

data class AddCompanyLinkRequestEntity(
    val Name: String,
    val HotelCode: String,
    val BillingAddress: BillingAddressRequestEntity
)
