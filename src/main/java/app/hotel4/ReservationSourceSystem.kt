/*
 * Names the reservation systems a hotel's bookings can come from.
 */
package app.hotel4

enum class ReservationSourceSystem {
    AMADEUS,
    RALBELOR
}
