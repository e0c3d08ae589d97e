/*
 * Enumerates four distance levels plus a case for unavailable location.
 */
package app.booking.options

enum class LocationProximity {
    FAR_AWAY,
    IN_CITY,
    NEAR_HOTEL,
    IN_HOTEL,
    LOCATION_UNAVAILABLE,
}
