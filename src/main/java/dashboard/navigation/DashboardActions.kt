/*
 * Builds the NavDirections objects the dashboard uses to move to other screens. The companion
 * Factory offers functions for each target. Targets without arguments wrap a fixed action id in
 * ActionOnlyNavDirections, a few targets delegate to BookingNavDirections, and the rest construct
 * one of the private data classes below. Each data class pairs an action id taken from ErrorCodes
 * with an arguments getter that packs its constructor fields into a new Bundle under fixed string
 * keys. A ReservationID is stored as Parcelable or Serializable, whichever interface its class
 * implements, and this is checked by reflection each time a Bundle is built.
 */
package dashboard.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.errors.BookingNavDirections
import app.errors.ErrorCodes
import com.ralretia.app.R
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import com.ralretia.app.presentation.ui.chat_salesforce.model.MessagingSessionType
import java.io.Serializable

// Navigation directions that start from the dashboard screen.
class DashboardActions {
    /**
     * Callers reach these functions through the companion without creating a DashboardActions
     * instance, and every call builds a new directions object.
     */
    companion object Factory {
        fun startMessagingSession(
            messagingSessionType: MessagingSessionType = MessagingSessionType.NONE,
            initialMessage: String? = null
        ): NavDirections = BookingNavDirections.openChat(messagingSessionType, initialMessage)

        /**
         * A null reservationId is forwarded unchanged to BookingNavDirections.openInvoice, which
         * alone decides what a missing reservation means.
         */
        fun reservationAction(
            reservationId: ReservationID? = null
        ): NavDirections = BookingNavDirections.openInvoice(reservationId)

        /**
         * The url string is passed through unchanged, with no parsing or validation at this point.
         */
        fun toWebUrl(url: String): NavDirections = BookingNavDirections.openWebView(url)
        /**
         * Both values are always passed explicitly, so the defaults declared on
         * ActionDashboardToAddExtras never apply on this path.
         */
        fun toAddExtras(reservationId: ReservationID?, fromDashboard: Boolean): NavDirections =
            ActionDashboardToAddExtras(reservationId, fromDashboard)

        /**
         * A null hotelCode is still written into the Bundle, as a null string under "hotelCode".
         */
        fun toArtOverview(hotelCode: String?): NavDirections =
            ActionDashboardToArtOverview(hotelCode)

        /**
         * Only reservationId is required. For example, toIxmeRen(id) yields deeplinkAction null
         * and openCheckin false in the Bundle.
         */
        fun toIxmeRen(
            reservationId: ReservationID,
            deeplinkAction: String? = null,
            openCheckin: Boolean = false
        ): NavDirections =
            ActionDashboardToIxmeRen(reservationId, deeplinkAction, openCheckin)

        /**
         * Carries only the reservation, which the target receives under "reservationId".
         */
        fun toCheckoutFlow(reservationId: ReservationID): NavDirections =
            ActionDashboardToCheckoutFlow(reservationId)

        /**
         * ActionOnlyNavDirections carries just the action id and an empty argument Bundle, so the
         * destination receives no data from this call.
         */
        fun toActionN(): NavDirections = ActionOnlyNavDirections(ErrorCodes.actionN)
        fun toActionU(): NavDirections = ActionOnlyNavDirections(ErrorCodes.actionU)
        fun toActionV(): NavDirections = ActionOnlyNavDirections(ErrorCodes.actionV)
        /**
         * hotelCode is non-null, while itemSlug and reservationId may be null. Nulls are stored as
         * null entries rather than omitted, provided ReservationID is Parcelable or Serializable.
         */
        fun toFaqFragment(
            hotelCode: String,
            itemSlug: String?,
            reservationId: ReservationID?
        ): NavDirections =
            ActionDashboardToFaqFragment(hotelCode, itemSlug, reservationId)
        fun toActionW(): NavDirections = ActionOnlyNavDirections(ErrorCodes.actionW)
        /**
         * Requires both the reservation and the hotel code, unlike toHousekeepingPerDay, which
         * takes the reservation alone.
         */
        fun toHousekeepingLanding(reservationId: ReservationID, hotelCode: String): NavDirections =
            ActionDashboardToHousekeepingLanding(reservationId, hotelCode)
        fun toHousekeepingPerDay(reservationId: ReservationID): NavDirections =
            ActionDashboardToHousekeepingPerDay(reservationId)

        /**
         * Only the hotel code is sent, so this destination receives no reservation.
         */
        fun toHousekeepingPerDayInfo(hotelCode: String) : NavDirections =
            ActionDashboardToHousekeepingPerDayInfo(hotelCode)

        fun toActionA(): NavDirections = ActionOnlyNavDirections(ErrorCodes.actionA)
        fun toActionB(): NavDirections = ActionOnlyNavDirections(ErrorCodes.actionB)
        fun toActionC(): NavDirections = ActionOnlyNavDirections(ErrorCodes.actionC)
        /**
         * Builds a Bundle holding just the reservation under "reservationId".
         */
        fun toMedia(reservationId: ReservationID): NavDirections =
            ActionDashboardToMedia(reservationId)

        fun toActionP(): NavDirections = ActionOnlyNavDirections(ErrorCodes.actionP)
        /**
         * The badge code is stored under the plain key "code".
         */
        fun toPassportBadgeDetails(code: String): NavDirections =
            ActionDashboardToPassportBadgeDetails(code)

        fun toActionF(): NavDirections = ActionOnlyNavDirections(ErrorCodes.actionF)
        fun toActionG(): NavDirections = ActionOnlyNavDirections(ErrorCodes.actionG)
        fun toActionH(): NavDirections = ActionOnlyNavDirections(ErrorCodes.actionH)
        /**
         * The reservation goes under "reservationOverviewId" rather than "reservationId". The
         * color is stored as a plain Int, and nothing here checks what the Int encodes.
         */
        fun toReservationMultiSegment(
            reservationOverviewId: ReservationID,
            color: Int
        ): NavDirections =
            ActionDashboardToReservationMultiSegment(reservationOverviewId, color)

        fun toActionJ(): NavDirections = ActionOnlyNavDirections(ErrorCodes.actionJ)
        /**
         * page is copied into the Bundle without a range check. For example, toRoomControl(id, 2)
         * yields a Bundle holding id under "reservationId" and 2 under "page".
         */
        fun toRoomControl(reservationId: ReservationID, page: Int): NavDirections =
            ActionDashboardToRoomControl(reservationId, page)

        /**
         * The voucher id is sent as a string under "voucherId".
         */
        fun toVoucher(voucherId: String): NavDirections = ActionDashboardToVoucher(voucherId)

        // Actions without arguments for the single-object navigation actions of DestinationRouter.
        fun toRefresh(): NavDirections = ActionOnlyNavDirections(R.id.action_dashboard_to_refresh)
        /**
         * Like every ActionOnlyNavDirections here, the only thing that distinguishes this target
         * is the action id.
         */
        fun toSettings(): NavDirections = ActionOnlyNavDirections(R.id.action_dashboard_to_settings)
        fun toDismiss(): NavDirections = ActionOnlyNavDirections(R.id.action_dashboard_to_dismiss)
        // Done is the chat: the home's chat link and the chat deep link.
        fun toDone(): NavDirections = startMessagingSession()
        fun toBack(): NavDirections = ActionOnlyNavDirections(R.id.action_dashboard_to_back)
        fun toExit(): NavDirections = ActionOnlyNavDirections(R.id.action_dashboard_to_exit)
        // The reservation list's import-a-booking button (ReservationOverviewFragment).
        fun toQuadaTra(): NavDirections = ActionOnlyNavDirections(R.id.action_dashboard_to_quada_tra)
        /**
         * Takes no arguments, so the destination receives an empty Bundle.
         */
        fun toBecomeASubscriber(): NavDirections =
            ActionOnlyNavDirections(R.id.action_dashboard_to_become_a_subscriber)

        // Actions without arguments for the profile tab's menu (MyCmViewModel).
        fun toSubscriber(): NavDirections = ActionOnlyNavDirections(R.id.action_dashboard_to_subscriber)
        fun toProfile(): NavDirections = ActionOnlyNavDirections(R.id.action_dashboard_to_profile)
        fun toInbox(): NavDirections = ActionOnlyNavDirections(R.id.action_dashboard_to_inbox)
        fun toDebug(): NavDirections = ActionOnlyNavDirections(R.id.action_dashboard_to_debug)
        fun toBadges(): NavDirections = ActionOnlyNavDirections(R.id.action_dashboard_to_badges)
        fun toLanguage(): NavDirections = ActionOnlyNavDirections(R.id.action_dashboard_to_language)
    }

    /**
     * Because this is a data class, two instances with the same reservationId and fromDashboard
     * compare equal and share a hash code. The fields are private, so their values leave the
     * object only through arguments.
     */
    private data class ActionDashboardToAddExtras(
        private val reservationId: ReservationID? = null,
        private val fromDashboard: Boolean = false
    ) : NavDirections {
        /**
         * Set once per instance from ErrorCodes. The Bundle built below is the argument set paired
         * with this id.
         */
        override val actionId: Int = ErrorCodes.actionDashboardToAddExtras

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                // A new Bundle is created on every read of arguments, so changing a returned
                // Bundle does not affect later reads.
                val result = Bundle()
                // The test examines the ReservationID class itself, not the runtime value. The
                // same branch therefore runs on every call, and a null reservationId still reaches
                // a put call.
                if (Parcelable::class.java.isAssignableFrom(ReservationID::class.java)) {
                    // The nullable cast lets a null reservationId through, and it is stored as a
                    // null entry under the key.
                    result.putParcelable("reservationId", this.reservationId as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(ReservationID::class.java)) {
                    result.putSerializable("reservationId", this.reservationId as Serializable?)
                }
                // Reached even when neither interface matched. In that case the Bundle holds only
                // fromDashboard, whereas the non-null reservation variants below throw.
                result.putBoolean("fromDashboard", this.fromDashboard)
                return result
            }
    }

    /**
     * Wraps the optional hotel code from toArtOverview and exposes no other data.
     */
    private data class ActionDashboardToArtOverview(
        private val hotelCode: String? = null
    ) : NavDirections {
        override val actionId: Int = ErrorCodes.actionDashboardToArtOverview

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // putString stores a null hotelCode under the key instead of skipping it.
                result.putString("hotelCode", this.hotelCode)
                return result
            }
    }

    /**
     * Holds a non-null reservation together with the optional deeplink action and check-in flag
     * supplied by toIxmeRen.
     */
    private data class ActionDashboardToIxmeRen(
        private val reservationId: ReservationID,
        private val deeplinkAction: String?,
        private val openCheckin: Boolean
    ) : NavDirections {
        override val actionId: Int = ErrorCodes.actionDashboardToIxmeRen

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ReservationID::class.java)) {
                    // The non-null cast depends on reservationId being present, which the
                    // non-nullable property type ensures.
                    result.putParcelable("reservationId", this.reservationId as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ReservationID::class.java)) {
                    result.putSerializable("reservationId", this.reservationId as Serializable)
                } else {
                    // Thrown when arguments is read, not when the object is built, so an
                    // unsupported ReservationID type fails only once the Bundle is requested.
                    throw UnsupportedOperationException(ReservationID::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // deeplinkAction may be null and is stored as a null string. openCheckin is always
                // written and is false unless the caller set it.
                result.putString("deeplinkAction", this.deeplinkAction)
                result.putBoolean("openCheckin", this.openCheckin)
                return result
            }
    }

    /**
     * Carries the reservation alone, using the same Parcelable-or-Serializable choice and throwing
     * fallback as the other non-null reservation variants.
     */
    private data class ActionDashboardToCheckoutFlow(
        private val reservationId: ReservationID
    ) : NavDirections {
        override val actionId: Int = ErrorCodes.actionDashboardToCheckoutFlow

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ReservationID::class.java)) {
                    result.putParcelable("reservationId", this.reservationId as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ReservationID::class.java)) {
                    result.putSerializable("reservationId", this.reservationId as Serializable)
                } else {
                    throw UnsupportedOperationException(ReservationID::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Combines two strings and an optional reservation. This is the only class that mixes a
     * nullable reservation with other arguments besides ActionDashboardToAddExtras.
     */
    private data class ActionDashboardToFaqFragment(
        private val hotelCode: String,
        private val itemSlug: String?,
        private val reservationId: ReservationID?
    ) : NavDirections {
        override val actionId: Int = ErrorCodes.actionDashboardToFaqFragment

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("hotelCode", this.hotelCode)
                // A null itemSlug is kept as a null string entry.
                result.putString("itemSlug", this.itemSlug)
                // Follows the same lenient pattern as ActionDashboardToAddExtras: there is no else
                // branch, so an unsupported ReservationID type leaves out the reservationId key
                // instead of throwing.
                if (Parcelable::class.java.isAssignableFrom(ReservationID::class.java)) {
                    result.putParcelable("reservationId", this.reservationId as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(ReservationID::class.java)) {
                    result.putSerializable("reservationId", this.reservationId as Serializable?)
                }
                return result
            }
    }

    /**
     * Both fields are non-null, so the Bundle always contains a reservation and a hotel code
     * unless the type check throws first.
     */
    private data class ActionDashboardToHousekeepingLanding(
        private val reservationId: ReservationID,
        private val hotelCode: String
    ) : NavDirections {
        override val actionId: Int = ErrorCodes.actionDashboardToHousekeepingLanding

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ReservationID::class.java)) {
                    result.putParcelable("reservationId", this.reservationId as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ReservationID::class.java)) {
                    result.putSerializable("reservationId", this.reservationId as Serializable)
                } else {
                    throw UnsupportedOperationException(ReservationID::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // hotelCode is written only after the reservation step succeeds, because the throw
                // aborts the getter before this line.
                result.putString("hotelCode", this.hotelCode)
                return result
            }
    }

    /**
     * Contains only the reservation, under "reservationId".
     */
    private data class ActionDashboardToHousekeepingPerDay(
        private val reservationId: ReservationID
    ) : NavDirections {
        override val actionId: Int = ErrorCodes.actionDashboardToHousekeepingPerDay

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ReservationID::class.java)) {
                    result.putParcelable("reservationId", this.reservationId as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ReservationID::class.java)) {
                    result.putSerializable("reservationId", this.reservationId as Serializable)
                } else {
                    throw UnsupportedOperationException(ReservationID::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * The only housekeeping variant without a reservation. Its Bundle contains just "hotelCode".
     */
    private data class ActionDashboardToHousekeepingPerDayInfo(
        private val hotelCode: String
    ) : NavDirections {
        override val actionId: Int = ErrorCodes.actionDashboardToHousekeepingPerDayInfo

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("hotelCode", this.hotelCode)
                return result
            }
    }

    /**
     * Sends the reservation alone and throws when arguments is read if ReservationID is neither
     * Parcelable nor Serializable.
     */
    private data class ActionDashboardToMedia(
        private val reservationId: ReservationID
    ) : NavDirections {
        override val actionId: Int = ErrorCodes.actionDashboardToMedia

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ReservationID::class.java)) {
                    result.putParcelable("reservationId", this.reservationId as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ReservationID::class.java)) {
                    result.putSerializable("reservationId", this.reservationId as Serializable)
                } else {
                    throw UnsupportedOperationException(ReservationID::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * A single-string carrier. The Bundle always contains "code" because the field is non-null.
     */
    private data class ActionDashboardToPassportBadgeDetails(
        private val code: String
    ) : NavDirections {
        override val actionId: Int = ErrorCodes.actionDashboardToPassportBadgeDetails

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("code", this.code)
                return result
            }
    }

    /**
     * The only reservation variant whose key is not "reservationId". The receiving side has to
     * read "reservationOverviewId".
     */
    private data class ActionDashboardToReservationMultiSegment(
        private val reservationOverviewId: ReservationID,
        private val color: Int
    ) : NavDirections {
        override val actionId: Int = ErrorCodes.actionDashboardToReservationMultiSegment

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ReservationID::class.java)) {
                    // Unlike the other reservation classes, the key here is
                    // "reservationOverviewId".
                    result.putParcelable("reservationOverviewId",
                            this.reservationOverviewId as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ReservationID::class.java)) {
                    result.putSerializable("reservationOverviewId",
                            this.reservationOverviewId as Serializable)
                } else {
                    throw UnsupportedOperationException(ReservationID::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The color Int is stored unchanged.
                result.putInt("color", this.color)
                return result
            }
    }

    /**
     * Pairs the reservation with a page number taken directly from toRoomControl.
     */
    private data class ActionDashboardToRoomControl(
        private val reservationId: ReservationID,
        private val page: Int
    ) : NavDirections {
        override val actionId: Int = ErrorCodes.actionDashboardToRoomControl

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ReservationID::class.java)) {
                    result.putParcelable("reservationId", this.reservationId as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ReservationID::class.java)) {
                    result.putSerializable("reservationId", this.reservationId as Serializable)
                } else {
                    throw UnsupportedOperationException(ReservationID::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // page is written after the reservation, so a failed type check means no page
                // value is ever returned.
                result.putInt("page", this.page)
                return result
            }
    }

    /**
     * A single-string carrier for the voucher id, built only by toVoucher.
     */
    private data class ActionDashboardToVoucher(
        private val voucherId: String
    ) : NavDirections {
        override val actionId: Int = ErrorCodes.actionDashboardToVoucher

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The key "voucherId" matches the factory parameter name, and the non-null field
                // keeps the value from being null.
                result.putString("voucherId", this.voucherId)
                return result
            }
    }
}
