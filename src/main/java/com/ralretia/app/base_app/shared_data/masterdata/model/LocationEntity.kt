/*
 * Place record with address query, street and coordinates as a String-keyed Double map.
 */
package com.ralretia.app.base_app.shared_data.masterdata.model

data class LocationEntity(
    val entryTitle: String,
    val googleMapsAddressQuery: String,
    val coordinates: Map<String, Double>,
    val street: String
)
