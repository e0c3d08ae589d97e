package dining.torbero

/**
 * Outcome of checking a service; every value except AVAILABLE gives a reason it cannot be used.
 */
enum class ServiceAvailability {
    // Service not open at this moment, at this day of week
    CLOSED,

    // We are not in hotel, and not connected to hotel
    NOT_NEAR_NOR_CONNECTED,

    // We are not in a supported country
    NOT_IN_HOUSE,

    // We are in hotel or in a supported country, this outlet offer a service for this
    // moment of this day, so everything is fine
    AVAILABLE,
}
