package app.booking.cancellation

/**
 * Each value holds the provider's raw reason string verbatim; Amadeus ones start uppercase, Ralbelor
 * ones lowercase.
 */
enum class CancellationDisqualifier(val disqualifier: String) {
    AMADEUS_INVALID_RESERVATION("InvalidReservationState"),
    AMADEUS_CANNOT_BE_CALCULATED("CannotBeCalculated"),
    AMADEUS_NOT_DIRECT("NotDirectReservation"),
    RALBELOR_INVALID_RESERVATION("invalidReservationStatus"),
    RALBELOR_NO_FOLIOS("noFoliosWithUpdatableAddressFound"),
    RALBELOR_INVALID_CHANNEL("invalidBookingChannel")
}
