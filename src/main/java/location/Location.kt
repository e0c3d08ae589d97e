/*
 * Value holder that pairs coordinates and a street with an optional map search query.
 */
package location

import app.location2.Coordinates

data class Location(
    val googleMapsAddressQuery: String?,
    val coordinates: Coordinates,
    val street: String,
)
