package location

import app.location2.Location2

/**
 * The map query may be null. Coordinates and street are always set.
 */
data class Location(
    val googleMapsAddressQuery: String?,
    val coordinates: Location2,
    val street: String,
)
