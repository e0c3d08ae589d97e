/*
 * Lists reservation phases, each with a fixed string trackingKey; the keys don't always mirror the
 * constant names.
 */
package app.convenience.model

enum class ReservationState(val trackingKey: String) {
    NON_LOGIN("nonLogin"),
    IN_HOUSE("inHouse"),
    PRE_STAY("preStay"),
    AFTER_STAY("afterStay"),
    NO_UPCOMING_RESERVATIONS("noUpcomingBooking"),

    FALLBACK("fallback")
}
