/*
 * Copies every field of a ReservationExtraText into a ReservationExtraTextBuilder, so fetch
 * replaces each string with its source result.
 */
package app.ui.addextras

import app.async.DataSourceLoader

fun ReservationExtraText.toReservationBuilder(): DataSourceLoader<ReservationExtraText> {
    return ReservationExtraTextBuilder(
        perUnit = perUnit,
        person = person,
        room = room,
        night = night,
        addLockedTitle = addLockedTitle,
        addLockedSubtitle = addLockedSubtitle,
        removeLockedTitle = removeLockedTitle,
        removeLockedSubtitle = removeLockedSubtitle,
        initialChatMessage = initialChatMessage
    )
}
