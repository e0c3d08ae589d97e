/*
 * Builds navigation requests for global actions, each pairing an action id from ErrorCodes with an
 * argument Bundle. Callers go through the NavActions companion, whose factories return the
 * NavDirections interface while the concrete data classes stay private. Actions without arguments
 * use ActionOnlyNavDirections. The rest are data classes, so two requests with equal fields
 * compare equal. Each arguments getter builds a fresh Bundle on every read, and the type checks on
 * reservation and session values run at that moment rather than at construction.
 */
package app.errors

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import com.ralretia.app.presentation.ui.chat_salesforce.model.MessagingSessionType
import java.io.Serializable

class BookingNavDirections {

    /**
     * Both fields have defaults, so an empty constructor call means MessagingSessionType.NONE with
     * no initial message; openChat always passes both values.
     */
    private data class ActionGlobalChatFragment(
        val messagingSessionType: MessagingSessionType = MessagingSessionType.NONE,
        val initialMessage: String? = null
        ) : NavDirections {
        override val actionId: Int = ErrorCodes.CHAT

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is tested first, so a type implementing both interfaces goes in as
                // Parcelable. If it implements neither, the key is left out and no error is
                // raised, unlike the room control and IxmeRen actions.
                if (Parcelable::class.java.isAssignableFrom(MessagingSessionType::class.java)) result.putParcelable("messaging_session_type", this.messagingSessionType as Parcelable)
                else if (Serializable::class.java.isAssignableFrom(MessagingSessionType::class.java)) result.putSerializable("messaging_session_type", this.messagingSessionType as Serializable)
                // A null initialMessage is still written, as a null value under the key.
                result.putString("initial_message", this.initialMessage)
                return result
            }
    }

    /**
     * The url is passed on as given; nothing here checks it for being empty or malformed.
     */
    private data class ActionGlobalWebViewFragment(val url: String): NavDirections {
        override val actionId: Int = ErrorCodes.WEB_VIEW

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("url", this.url)
                return result
            }
    }

    private data class ActionGlobalSubscriberWebViewFragment(val url: String): NavDirections {
        override val actionId: Int = ErrorCodes.SUBSCRIBER_WEB_VIEW

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("url", this.url)
                return result
            }
    }

    /**
     * Both fields are required, and page is stored as a plain Int with no range check.
     */
    private data class ActionGlobalRoomControlFragment(val reservationId: ReservationID, val page: Int): NavDirections {
        override val actionId: Int = ErrorCodes.ROOM_CONTROL

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // When ReservationID is neither Parcelable nor Serializable, reading arguments
                // throws UnsupportedOperationException. The failure therefore shows up at
                // navigation time, not when openRoomControl builds the object.
                if (Parcelable::class.java.isAssignableFrom(ReservationID::class.java)) result.putParcelable("reservationId", this.reservationId as Parcelable)
                else if (Serializable::class.java.isAssignableFrom(ReservationID::class.java)) result.putSerializable("reservationId", this.reservationId as Serializable)
                else throw UnsupportedOperationException(ReservationID::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                result.putInt("page", this.page)
                return result
            }
    }

    /**
     * reservationId may be null, and openInvoice passes it through unchanged.
     */
    private data class ActionGlobalInvoiceFragment(val reservationId: ReservationID? = null): NavDirections {
        override val actionId: Int = ErrorCodes.INVOICE

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The nullable casts let a null id be stored as a null entry under reservationId.
                // There is no throwing branch here, so an unsupported type leaves the key absent.
                if (Parcelable::class.java.isAssignableFrom(ReservationID::class.java)) result.putParcelable("reservationId", this.reservationId as Parcelable?)
                else if (Serializable::class.java.isAssignableFrom(ReservationID::class.java)) result.putSerializable("reservationId", this.reservationId as Serializable?)
                return result
            }
    }

    /**
     * Carries the reservation, an optional deeplinkAction string and an openCheckin flag, each
     * written under its own key.
     */
    private data class ActionGlobalIxmeRenFragment(
        val reservationId: ReservationID,
        val deeplinkAction: String?,
        val openCheckin: Boolean
    ) : NavDirections {
        override val actionId: Int = ErrorCodes.CHECK_IN_FLOW

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Uses the same Parcelable-then-Serializable order, and the same exception, as the
                // room control action.
                if (Parcelable::class.java.isAssignableFrom(ReservationID::class.java)) result.putParcelable(
                    "reservationId",
                    this.reservationId as Parcelable
                )
                else if (Serializable::class.java.isAssignableFrom(ReservationID::class.java)) result.putSerializable(
                    "reservationId",
                    this.reservationId as Serializable
                )
                else throw UnsupportedOperationException(ReservationID::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                // A null deeplinkAction is stored as null, while openCheckin is always written.
                result.putString("deeplinkAction", this.deeplinkAction)
                result.putBoolean("openCheckin", this.openCheckin)
                return result
            }
    }

    /**
     * Has the same url-only shape as the web view actions and differs only in the booking details
     * action id.
     */
    private data class ActionGlobalBookingDetailsFragment(val url: String): NavDirections {
        override val actionId: Int = ErrorCodes.BOOKING_DETAILS

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("url", this.url)
                return result
            }
    }

    /**
     * Every search field is optional; rooms and guests default to 1 when the class is built
     * without them.
     */
    private data class ActionGlobalBookingLandingFragment(
        val hotelCode: String? = null,
        val arrival: String? = null,
        val departure: String? = null,
        val rooms: Int = 1,
        val guests: Int = 1
    ) : NavDirections {
        override val actionId: Int = ErrorCodes.BOOKING_LANDING

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // A null hotel code or date is stored as a null entry, so all five keys exist even
                // when no value was given.
                result.putString("hotel_code", this.hotelCode)
                result.putString("arrival", this.arrival)
                result.putString("departure", this.departure)
                result.putInt("rooms", this.rooms)
                result.putInt("guests", this.guests)
                return result
            }
    }

    /**
     * Each factory returns a new object on every call. Argument-free actions get an
     * ActionOnlyNavDirections whose arguments bundle is empty.
     */
    companion object NavActions {
        fun openBookingHome(): NavDirections =
            ActionOnlyNavDirections(ErrorCodes.BOOKING_HOME)

        fun openSubscriberHome(): NavDirections =
            ActionOnlyNavDirections(ErrorCodes.SUBSCRIBER_HOME)

        fun openRoomControl(reservationId: ReservationID, page: Int): NavDirections =
            BookingNavDirections.ActionGlobalRoomControlFragment(reservationId, page)

        fun openChat(messagingSessionType: MessagingSessionType, initialMessage: String?): NavDirections =
            BookingNavDirections.ActionGlobalChatFragment(messagingSessionType, initialMessage)

        fun openWebView(url: String): NavDirections =
            BookingNavDirections.ActionGlobalWebViewFragment(url)

        fun openSubscriberWebView(url: String): NavDirections =
            BookingNavDirections.ActionGlobalSubscriberWebViewFragment(url)

        fun openInvoice(reservationId: ReservationID?): NavDirections =
            BookingNavDirections.ActionGlobalInvoiceFragment(reservationId)

        fun openPaymentSettings(): NavDirections =
            ActionOnlyNavDirections(ErrorCodes.PAYMENT_SETTINGS)

        fun toZendeLor(): NavDirections = ActionOnlyNavDirections(ErrorCodes.ZENDELOR)

        fun openHotelServices(): NavDirections =
            ActionOnlyNavDirections(ErrorCodes.HOTEL_SERVICES)

        fun openReservationsList(): NavDirections =
            ActionOnlyNavDirections(ErrorCodes.RESERVATIONS_LIST)

        fun openIxmeRen(reservationId: ReservationID, deeplinkAction: String?, openCheckin: Boolean): NavDirections =
            BookingNavDirections.ActionGlobalIxmeRenFragment(reservationId, deeplinkAction, openCheckin)

        fun openBookingDetails(url: String): NavDirections =
            BookingNavDirections.ActionGlobalBookingDetailsFragment(url)

        /**
         * All five values must be given at this entry point, so the data class defaults of 1 never
         * apply through it.
         */
        fun openBookingLanding(
            hotelCode: String?,
            arrival: String?,
            departure: String?,
            rooms: Int,
            guests: Int
        ): NavDirections = BookingNavDirections.ActionGlobalBookingLandingFragment(
            hotelCode,
            arrival,
            departure,
            rooms,
            guests
        )
    }
}
