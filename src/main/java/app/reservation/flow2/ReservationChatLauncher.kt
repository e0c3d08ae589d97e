/*
 * Holds two stateless factory functions in a companion object, so callers need no instance; each
 * forwards its arguments by name to BookingNavDirections and returns the resulting NavDirections.
 */
package app.reservation.flow2

import androidx.navigation.NavDirections
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import com.ralretia.app.presentation.ui.chat_salesforce.model.MessagingSessionType
import app.errors.BookingNavDirections

/**
 * Builds the navigation directions for a messaging session
 * and for a reservation deeplink.
 */
class ReservationChatLauncher {

  companion object {
    /**
     * With no arguments, this opens chat with MessagingSessionType.NONE and a null initial
     * message.
     */
    fun createMessagingSession(
      messagingSessionType: MessagingSessionType = MessagingSessionType.NONE,
      initialMessage: String? = null,
    ): NavDirections =
      BookingNavDirections.openChat(
        messagingSessionType = messagingSessionType,
        initialMessage = initialMessage,
      )

    /**
     * Only reservationId is required; deeplinkAction defaults to null and openCheckin to false,
     * and all three reach openIxmeRen by name.
     */
    fun createReservationDeeplink(
      reservationId: ReservationID,
      deeplinkAction: String? = null,
      openCheckin: Boolean = false,
    ): NavDirections =
      BookingNavDirections.openIxmeRen(
        reservationId = reservationId,
        openCheckin = openCheckin,
        deeplinkAction = deeplinkAction,
      )
  }
}
