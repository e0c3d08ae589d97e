/*
 * Builds the NavDirections objects for five moves out of the mobile key success screen: add
 * extras, hotel guide, housekeeping landing, housekeeping per day and QR code. The data classes
 * are private, so the companion factory is the only way to create them. Each one pairs an action
 * id with a Bundle that is rebuilt on every read of arguments. A ReservationID is stored as either
 * a Parcelable or a Serializable. The code picks the form by checking at runtime which interface
 * the ReservationID class implements, and it tests Parcelable first.
 */
package com.ralretia.app.presentation.ui.checkin_flow.createkey.mobilekey

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import java.io.Serializable
import resources.R

class MobileKeySuccessNavActions {
    private data class ActionToAddExtras(
        val reservationId: ReservationID? = null,
        val fromDashboard: Boolean = false,
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_mobileKeySuccess_to_addExtras

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check looks at the class, not at the value, so a null reservationId still
                // takes this branch. The cast to Parcelable? lets null through, so the key holds a
                // null entry. If ReservationID implements neither interface, the reservationId key
                // is omitted and only fromDashboard is written.
                if (Parcelable::class.java.isAssignableFrom(ReservationID::class.java)) {
                    result.putParcelable("reservationId", this.reservationId as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(ReservationID::class.java)) {
                    result.putSerializable("reservationId", this.reservationId as Serializable?)
                }

                result.putBoolean("fromDashboard", this.fromDashboard)
                return result
            }

        override fun toString(): String =
            "ActionCheckinMobileKeySuccesToAddExtras(reservationId=$reservationId, fromDashboard=$fromDashboard)"
    }

    private data class ActionToHotelGuide(
        val hotelCode: String,
        val itemSlug: String?,
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_mobileKeySuccess_to_hotelGuide

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("hotelCode", this.hotelCode)
                // putString takes a nullable value, so a missing itemSlug is stored as a null
                // entry under the key rather than leaving the key out.
                result.putString("itemSlug", this.itemSlug)
                return result
            }

        override fun toString(): String =
            "ActionCheckinMobileKeySuccessToHotelGuide(hotelCode=$hotelCode, itemSlug=$itemSlug)"
    }

    private data class ActionToHousekeepingLanding(
        val reservationId: ReservationID,
        val hotelCode: String,
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_mobileKeySuccess_to_housekeepingLanding

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // reservationId is non-null in this class, so the casts here and in the
                // Serializable branch are to non-null types.
                if (Parcelable::class.java.isAssignableFrom(ReservationID::class.java)) {
                    result.putParcelable("reservationId", this.reservationId as Parcelable)
                } else {
                    // In contrast to ActionToAddExtras, a ReservationID that is neither Parcelable
                    // nor Serializable makes this getter throw UnsupportedOperationException. The
                    // failure therefore appears when arguments is read, not when the object is
                    // constructed.
                    if (!Serializable::class.java.isAssignableFrom(ReservationID::class.java)) {
                        throw UnsupportedOperationException(
                            "${ReservationID::class.java.name} must implement Parcelable or " +
                                    "Serializable or must be an Enum."
                        )
                    }

                    result.putSerializable("reservationId", this.reservationId as Serializable)
                }
                result.putString("hotelCode", this.hotelCode)
                return result
            }

        override fun toString(): String =
            "ActionCheckinMobileKeySuccessToHousekeepingLanding(reservationId=$reservationId, hotelCode=$hotelCode)"
    }

    private data class ActionToHousekeepingPerDay(
        val reservationId: ReservationID,
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_mobileKeySuccess_to_housekeepingPerDay

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ReservationID::class.java)) {
                    // This uses the same Parcelable-then-Serializable choice and the same
                    // exception as the housekeeping landing action, but reservationId is the only
                    // argument.
                    result.putParcelable("reservationId", this.reservationId as Parcelable)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(ReservationID::class.java)) {
                        throw UnsupportedOperationException(
                            "${ReservationID::class.java.name} must implement Parcelable or " +
                                    "Serializable or must be an Enum."
                        )
                    }

                    result.putSerializable("reservationId", this.reservationId as Serializable)
                }
                return result
            }

        override fun toString(): String =
            "ActionCheckinMobileKeySuccessToHousekeepingPerDay(reservationId=$reservationId)"
    }

    private data class ActionToQrCodeFragmentFromSuccess(
        val isSecondCard: Boolean = false,
        val fromMobileKey: Boolean = false,
    ) : NavDirections {
        /**
         * This action id differs from the one used for the QR code move in MobileKeyNavActions,
         * although the argument keys are the same.
         */
        override val actionId: Int get() = R.id.action_mobileKeySuccess_to_qrCodeFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isSecondCard", this.isSecondCard)
                result.putBoolean("fromMobileKey", this.fromMobileKey)
                return result
            }

        override fun toString(): String =
            "ActionCheckinMobileKeySuccessToQrCodeFragment(isSecondCard=$isSecondCard, fromMobileKey=$fromMobileKey)"
    }

    companion object MobileKeySuccessNavActionsFactory {
        /**
         * Both parameters are optional, so calling actionToAddExtras() yields a null reservationId
         * and fromDashboard=false.
         */
        fun actionToAddExtras(
            reservationId: ReservationID? = null,
            fromDashboard: Boolean = false,
        ): NavDirections = ActionToAddExtras(reservationId, fromDashboard)

        /**
         * itemSlug defaults to null, which is stored in the Bundle as a null string entry.
         */
        fun actionToHotelGuide(
            hotelCode: String,
            itemSlug: String? = null,
        ): NavDirections = ActionToHotelGuide(hotelCode, itemSlug)

        /**
         * Both values are required and non-null, unlike the nullable reservationId accepted by
         * actionToAddExtras.
         */
        fun actionToHousekeepingLanding(
            reservationId: ReservationID, hotelCode: String,
        ): NavDirections = ActionToHousekeepingLanding(reservationId, hotelCode)

        fun actionToHousekeepingPerDay(reservationId: ReservationID): NavDirections =
            ActionToHousekeepingPerDay(reservationId)

        /**
         * This method has the same name and parameters as the QR code factory in
         * MobileKeyNavActions, but it returns ActionToQrCodeFragmentFromSuccess with its own
         * action id. Both flags must be passed.
         */
        fun actionToQrCodeFragment(
            isSecondCard: Boolean,
            fromMobileKey: Boolean,
        ): NavDirections = ActionToQrCodeFragmentFromSuccess(isSecondCard, fromMobileKey)
    }
}
