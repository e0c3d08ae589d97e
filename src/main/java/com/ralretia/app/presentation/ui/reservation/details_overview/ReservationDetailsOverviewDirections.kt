/*
 * Builds the navigation requests that leave the reservation details overview screen, each as an
 * androidx NavDirections pairing an action id from navigation.R with a Bundle of arguments.
 * Callers use only the functions in the Factory companion; the private data classes behind them
 * hold the arguments and write them into a fresh Bundle each time `arguments` is read.
 * Destinations that take no arguments use ActionOnlyNavDirections, and the chat and web view
 * requests are delegated to MainNavDirections. Custom-typed arguments are written as Parcelable or
 * Serializable according to the class type, so a type that is neither fails only when the Bundle
 * is built.
 */
package com.ralretia.app.presentation.ui.reservation.details_overview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import com.ralretia.app.presentation.ui.chat_salesforce.model.MessagingSessionType
import com.ralretia.app.presentation.ui.checkin_flow.model.IxmeRenStep
import com.ralretia.app.presentation.ui.reservation.balance.model.BalanceType
import com.ralretia.app.presentation.ui.reservation.details.edit.model.EditGuestData
import app.errors.MainNavDirections
import navigation.R
import java.io.Serializable

/**
 * The private constructor means the class itself is never created; it serves only as the namespace
 * for the Factory companion and the private direction classes.
 */
class ReservationDetailsOverviewDirections private constructor() {
    /**
     * Carries the cancellation fee to the cancel booking action; being a data class, two instances
     * with the same fee are equal.
     */
    private data class ActionReservationDetailsOverviewToCancelBookingFragment(
        val cancelFee: Float,
    ) : NavDirections {
        override val actionId: Int = R.id.actionToCancelBooking

        override val arguments: Bundle
            get() = Bundle().apply {
                // The Bundle is rebuilt on every read of `arguments`, so changes made to a
                // returned Bundle are not seen on the next read.
                putFloat("cancelFee", this@ActionReservationDetailsOverviewToCancelBookingFragment.cancelFee)
            }

    }

    /**
     * The false default is never used by the factory, because toCheckInSelectRoom always passes
     * showProgress explicitly.
     */
    private data class ActionReservationDetailsOverviewToCheckInSelectRoomMethod(
        val showProgress: Boolean = false,
    ) : NavDirections {
        override val actionId: Int = R.id.actionToCheckInSelectRoom

        override val arguments: Bundle
            get() = Bundle().apply {
                putBoolean("showProgress", this@ActionReservationDetailsOverviewToCheckInSelectRoomMethod.showProgress)
            }

    }

    private data class ActionReservationDetailsOverviewToCheckinInfo(
        val passportRequired: Boolean,
    ) : NavDirections {
        override val actionId: Int = R.id.actionToCheckinInfo

        override val arguments: Bundle
            get() = Bundle().apply {
                putBoolean("passportRequired", this@ActionReservationDetailsOverviewToCheckinInfo.passportRequired)
            }

    }

    /**
     * The reservation id is non-null here, so unlike the invoice, extras and balance requests this
     * one always writes a real value under "reservationId".
     */
    private data class ActionReservationDetailsOverviewToCheckout(
        val reservationId: ReservationID,
    ) : NavDirections {
        override val actionId: Int = R.id.actionToCheckout

        override val arguments: Bundle
            get() = Bundle().apply {
                // The check is made on the declared class ReservationID, not on the runtime
                // object, so the same branch is taken on every call and the cast below cannot fail
                // once the branch is chosen. Parcelable is tried first, so a type implementing
                // both is written as Parcelable. Kotlin enum classes implement Serializable, so an
                // enum lands in the second branch.
                if (Parcelable::class.java.isAssignableFrom(ReservationID::class.java)) {
                    putParcelable("reservationId", this@ActionReservationDetailsOverviewToCheckout.reservationId as
                            Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ReservationID::class.java)) {
                    putSerializable("reservationId", this@ActionReservationDetailsOverviewToCheckout.reservationId as
                            Serializable)
                } else {
                    // This throws only when `arguments` is read, usually during navigation, not
                    // when the direction object is created by toCheckout.
                    throw UnsupportedOperationException(ReservationID::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            }

    }

    /**
     * Pairs the guest data to edit with a float price figure; the two are stored under separate
     * keys.
     */
    private data class ActionReservationDetailsOverviewToEditGuest(
        val guestData: EditGuestData,
        val priceImplications: Float,
    ) : NavDirections {
        override val actionId: Int = R.id.actionToEditGuest

        override val arguments: Bundle
            get() = Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(EditGuestData::class.java)) {
                    putParcelable("guestData", this@ActionReservationDetailsOverviewToEditGuest.guestData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(EditGuestData::class.java)) {
                    putSerializable("guestData", this@ActionReservationDetailsOverviewToEditGuest.guestData as Serializable)
                } else {
                    throw UnsupportedOperationException(EditGuestData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The float is written after guestData, but Bundle lookup is by key, so the order
                // has no effect on the reader.
                putFloat("priceImplications", this@ActionReservationDetailsOverviewToEditGuest.priceImplications)
            }

    }

    /**
     * Passes a single IxmeRenStep value, written by the same Parcelable-then-Serializable rule as
     * the reservation id.
     */
    private data class ActionReservationDetailsOverviewToGenericSuccess(
        val checkinStep: IxmeRenStep,
    ) : NavDirections {
        override val actionId: Int = R.id.actionToGenericSuccess

        override val arguments: Bundle
            get() = Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(IxmeRenStep::class.java)) {
                    putParcelable("checkinStep", this@ActionReservationDetailsOverviewToGenericSuccess.checkinStep as
                            Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(IxmeRenStep::class.java)) {
                    putSerializable("checkinStep", this@ActionReservationDetailsOverviewToGenericSuccess.checkinStep as
                            Serializable)
                } else {
                    throw UnsupportedOperationException(IxmeRenStep::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            }

    }

    /**
     * Both flags have defaults, yet the getter always writes both keys, so the Bundle never lacks
     * either one.
     */
    private data class ActionReservationDetailsOverviewToTalraToConsent(
        val hasContinueButton: Boolean = true,
        val prefilledTalraTo: Boolean = false,
    ) : NavDirections {
        override val actionId: Int = R.id.actionToTalraToConsent

        override val arguments: Bundle
            get() = Bundle().apply {
                putBoolean("hasContinueButton", this@ActionReservationDetailsOverviewToTalraToConsent.hasContinueButton)
                putBoolean("prefilledTalraTo",
                    this@ActionReservationDetailsOverviewToTalraToConsent.prefilledTalraTo)
            }

    }

    /**
     * Needs both the reservation id and the hotel code; neither is nullable, so both keys are
     * always present.
     */
    private data class ActionReservationDetailsOverviewToHousekeepingLanding(
        val reservationId: ReservationID,
        val hotelCode: String,
    ) : NavDirections {
        override val actionId: Int = R.id.actionToHousekeepingLanding

        override val arguments: Bundle
            get() = Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(ReservationID::class.java)) {
                    putParcelable("reservationId", this@ActionReservationDetailsOverviewToHousekeepingLanding.reservationId
                            as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ReservationID::class.java)) {
                    putSerializable("reservationId", this@ActionReservationDetailsOverviewToHousekeepingLanding.reservationId
                            as Serializable)
                } else {
                    throw UnsupportedOperationException(ReservationID::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // hotelCode goes in with putString; an empty string is stored as it is, with no
                // check.
                putString("hotelCode", this@ActionReservationDetailsOverviewToHousekeepingLanding.hotelCode)
            }

    }

    private data class ActionReservationDetailsOverviewToHousekeepingPerDay(
        val reservationId: ReservationID,
    ) : NavDirections {
        override val actionId: Int = R.id.actionToHousekeepingPerDay

        override val arguments: Bundle
            get() = Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(ReservationID::class.java)) {
                    putParcelable("reservationId", this@ActionReservationDetailsOverviewToHousekeepingPerDay.reservationId as
                            Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ReservationID::class.java)) {
                    putSerializable("reservationId", this@ActionReservationDetailsOverviewToHousekeepingPerDay.reservationId as
                            Serializable)
                } else {
                    throw UnsupportedOperationException(ReservationID::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            }

    }

    /**
     * reservationId defaults to null, but toInvoice takes it without a default, so callers must
     * always say whether an id is passed.
     */
    private data class ActionReservationDetailsOverviewToInvocie(
        val reservationId: ReservationID? = null,
    ) : NavDirections {
        override val actionId: Int = R.id.actionToInvoice

        override val arguments: Bundle
            get() = Bundle().apply {
                // When reservationId is null, the cast to a nullable Parcelable succeeds and null
                // is stored under "reservationId". This chain has no else branch, so if
                // ReservationID were neither Parcelable nor Serializable the key would be left out
                // and no exception thrown, unlike the non-null variants.
                if (Parcelable::class.java.isAssignableFrom(ReservationID::class.java)) {
                    putParcelable("reservationId", this@ActionReservationDetailsOverviewToInvocie.reservationId as
                            Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(ReservationID::class.java)) {
                    putSerializable("reservationId", this@ActionReservationDetailsOverviewToInvocie.reservationId as
                            Serializable?)
                }
            }

    }

    /**
     * Both arguments have defaults; toManageExtras() with no arguments gives a Bundle with
     * "reservationId" null and "fromDashboard" false.
     */
    private data class ActionReservationDetailsOverviewToManageExtras(
        val reservationId: ReservationID? = null,
        val fromDashboard: Boolean = false,
    ) : NavDirections {
        override val actionId: Int = R.id.actionToManageExtras

        override val arguments: Bundle
            get() = Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(ReservationID::class.java)) {
                    putParcelable("reservationId", this@ActionReservationDetailsOverviewToManageExtras.reservationId as
                            Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(ReservationID::class.java)) {
                    putSerializable("reservationId", this@ActionReservationDetailsOverviewToManageExtras.reservationId as
                            Serializable?)
                }
                // fromDashboard is written whatever the outcome of the reservation id branch
                // above.
                putBoolean("fromDashboard", this@ActionReservationDetailsOverviewToManageExtras.fromDashboard)
            }

    }

    /**
     * Combines a required BalanceType, an optional reservation id and a progress flag.
     */
    private data class ActionReservationDetailsOverviewToOpenBalance(
        val type: BalanceType,
        val reservationId: ReservationID?,
        val showProgress: Boolean,
    ) : NavDirections {
        override val actionId: Int = R.id.actionToOpenBalance

        override val arguments: Bundle
            get() = Bundle().apply {
                // The nullable id follows the same no-else rule as the invoice request, so a null
                // id is stored as null under "reservationId".
                if (Parcelable::class.java.isAssignableFrom(ReservationID::class.java)) {
                    putParcelable("reservationId", this@ActionReservationDetailsOverviewToOpenBalance.reservationId as
                            Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(ReservationID::class.java)) {
                    putSerializable("reservationId", this@ActionReservationDetailsOverviewToOpenBalance.reservationId as
                            Serializable?)
                }
                // type is non-null, so it keeps the else branch that throws when BalanceType is
                // neither Parcelable nor Serializable.
                if (Parcelable::class.java.isAssignableFrom(BalanceType::class.java)) {
                    putParcelable("type", this@ActionReservationDetailsOverviewToOpenBalance.type as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BalanceType::class.java)) {
                    putSerializable("type", this@ActionReservationDetailsOverviewToOpenBalance.type as Serializable)
                } else {
                    throw UnsupportedOperationException(BalanceType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                putBoolean("showProgress", this@ActionReservationDetailsOverviewToOpenBalance.showProgress)
            }

    }

    /**
     * With defaults, toQrCode() writes "isSecondCard" false and "fromMobileKey" false.
     */
    private data class ActionReservationDetailsOverviewToQrCodeFragment(
        val isSecondCard: Boolean = false,
        val fromMobileKey: Boolean = false,
    ) : NavDirections {
        override val actionId: Int = R.id.actionToQrCode

        override val arguments: Bundle
            get() = Bundle().apply {
                putBoolean("isSecondCard", this@ActionReservationDetailsOverviewToQrCodeFragment.isSecondCard)
                putBoolean("fromMobileKey", this@ActionReservationDetailsOverviewToQrCodeFragment.fromMobileKey)
            }

    }


    /**
     * The named companion is the only public way to get directions from this class; every function
     * returns the NavDirections interface, so the private data classes stay hidden from callers.
     */
    companion object Factory {
        /**
         * ActionOnlyNavDirections carries just the action id and an empty arguments Bundle, so
         * these numbered actions pass nothing to their destinations.
         */
        fun toAction1(): NavDirections = ActionOnlyNavDirections(R.id.action1)

        /**
         * Both flags default to false; for example toQrCode(fromMobileKey = true) gives
         * isSecondCard false and fromMobileKey true.
         */
        fun toQrCode(isSecondCard: Boolean = false, fromMobileKey: Boolean = false):
                NavDirections = ActionReservationDetailsOverviewToQrCodeFragment(isSecondCard, fromMobileKey)

        fun toAction2(): NavDirections = ActionOnlyNavDirections(R.id.action2)

        fun toAction3(): NavDirections = ActionOnlyNavDirections(R.id.action3)

        /**
         * The request is built by MainNavDirections.chatFragment with the session type and the
         * optional first message, so its action id and keys are set there, not in this class.
         */
        fun openMessaging(
            messagingSessionType: MessagingSessionType,
            initialMessage: String?,
        ): NavDirections = MainNavDirections.chatFragment(messagingSessionType,
            initialMessage)

        /**
         * Hands the url unchanged to MainNavDirections.webViewFragment, which builds the request.
         */
        fun openUrl(url: String): NavDirections = MainNavDirections.webViewFragment(url)

        /**
         * The fee is passed as a Float with no range check, so zero or negative values go through
         * as they are.
         */
        fun toCancelBooking(cancelFee: Float): NavDirections =
            ActionReservationDetailsOverviewToCancelBookingFragment(cancelFee)

        fun toAction11(): NavDirections = ActionOnlyNavDirections(R.id.action11)

        fun toAction12(): NavDirections = ActionOnlyNavDirections(R.id.action12)

        /**
         * showProgress must be given here even though the data class has a default.
         */
        fun toCheckInSelectRoom(showProgress: Boolean): NavDirections =
            ActionReservationDetailsOverviewToCheckInSelectRoomMethod(showProgress)

        fun toAction8(): NavDirections = ActionOnlyNavDirections(R.id.action8)

        fun toAction9(): NavDirections = ActionOnlyNavDirections(R.id.action9)

        fun toCheckinInfo(passportRequired: Boolean): NavDirections =
            ActionReservationDetailsOverviewToCheckinInfo(passportRequired)

        fun toAction10(): NavDirections = ActionOnlyNavDirections(R.id.action10)

        /**
         * The id is checked for Parcelable or Serializable only when the arguments are read, not
         * here.
         */
        fun toCheckout(reservationId: ReservationID): NavDirections =
            ActionReservationDetailsOverviewToCheckout(reservationId)

        /**
         * For example toEditGuest(data, 12.5f) gives a Bundle with "guestData" holding data and
         * "priceImplications" 12.5f.
         */
        fun toEditGuest(guestData: EditGuestData, priceImplications: Float): NavDirections =
            ActionReservationDetailsOverviewToEditGuest(guestData, priceImplications)

        fun toGenericSuccess(checkinStep: IxmeRenStep): NavDirections =
            ActionReservationDetailsOverviewToGenericSuccess(checkinStep)

        /**
         * The defaults are hasContinueButton true and prefilledTalraTo false. With no
         * arguments, both keys are still written with those values.
         */
        fun toTalraToConsent(
            hasContinueButton: Boolean = true,
            prefilledTalraTo: Boolean = false,
        ): NavDirections = ActionReservationDetailsOverviewToTalraToConsent(hasContinueButton, prefilledTalraTo)

        /**
         * Both values are required, matching the two keys the housekeeping landing Bundle always
         * holds.
         */
        fun toHousekeepingLanding(reservationId: ReservationID, hotelCode: String): NavDirections =
            ActionReservationDetailsOverviewToHousekeepingLanding(reservationId, hotelCode)

        fun toHousekeepingPerDay(reservationId: ReservationID): NavDirections =
            ActionReservationDetailsOverviewToHousekeepingPerDay(reservationId)

        /**
         * A null id is allowed and ends up stored as null under "reservationId".
         */
        fun toInvoice(reservationId: ReservationID?): NavDirections =
            ActionReservationDetailsOverviewToInvocie(reservationId)

        /**
         * Defaults match the data class, so omitted arguments give a null id and fromDashboard
         * false.
         */
        fun toManageExtras(reservationId: ReservationID? = null, fromDashboard: Boolean = false):
                NavDirections = ActionReservationDetailsOverviewToManageExtras(reservationId, fromDashboard)

        fun toAction4(): NavDirections = ActionOnlyNavDirections(R.id.action4)

        /**
         * For example toOpenBalance(type) gives a Bundle with "reservationId" null, "type" set to
         * type and "showProgress" false.
         */
        fun toOpenBalance(
            type: BalanceType,
            reservationId: ReservationID? = null,
            showProgress: Boolean = false,
        ): NavDirections = ActionReservationDetailsOverviewToOpenBalance(type, reservationId, showProgress)

        fun toAction5(): NavDirections = ActionOnlyNavDirections(R.id.action5)

        fun toAction6(): NavDirections = ActionOnlyNavDirections(R.id.action6)

        /**
         * Like the other numbered actions, this one has no arguments, so any data for its
         * destination must be passed some other way.
         */
        fun toAction7(): NavDirections = ActionOnlyNavDirections(R.id.action7)
    }
}
