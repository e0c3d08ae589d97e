/*
 * Holds nine reservation-extra strings whose defaults are dotted keys, resolved through
 * toReservationBuilder and fetch.
 */
package app.ui.addextras

/**
 * A default instance holds keys; after fetch, the same fields hold whatever the source returned
 * for each key.
 */
data class ReservationExtraText(
    val perUnit: String = "checkin_extras.price_unit.per_unit",
    val person: String = "checkin_extras.price_unit.person",
    val room: String = "checkin_extras.price_unit.room",
    val night: String = "checkin_extras.price_unit.night",
    val addLockedTitle: String = "checkin_extras.add_locked.title",
    val addLockedSubtitle: String = "checkin_extras.add_locked.subtitle",
    val removeLockedTitle: String = "checkin_extras.remove_locked.title",
    val removeLockedSubtitle: String = "checkin_extras.remove_locked.subtitle",
    val initialChatMessage: String = "checkin_extras.remove_extra.chat_message"
)
