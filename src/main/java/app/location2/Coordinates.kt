package app.location2

/**
 * A point on the map in degrees, such as a hotel's or a city's coordinates or the user's position.
 */
data class Coordinates(val latitude: Double, val longitude: Double)
