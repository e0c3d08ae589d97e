/*
 * Pairs a chat destination and its deep-link source with an optional reservation ID and
 * convenience navigation target.
 */
package app.convenience.model

import com.ralretia.app.domain.reservation.model.keep.ReservationID
import navigation2.ChatDestination
import navigation2.DeepLinkSource

data class DeeplinkDestination(
    val action: ChatDestination,
    val reservationId: ReservationID?,
    val convenienceDestination: ReservationNavigationAction?,
    val source: DeepLinkSource
)
