/*
 * Builds the navigation directions that lead from the check-details step of check-in to the
 * edit-guest, manage-extras, fallback and profile destinations. Outside code gets them only
 * through the companion factory, because the two data classes that carry arguments are private.
 * Those classes write their fields into a new Bundle under fixed string keys each time `arguments`
 * is read. The fallback and profile destinations take no arguments, so they use
 * ActionOnlyNavDirections.
 */
package com.ralretia.app.presentation.ui.checkin_flow.checkdetails

import android.os.Bundle
import android.os.Parcelable
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import com.ralretia.app.presentation.ui.reservation.details.edit.model.EditGuestData
import androidx.navigation.ActionOnlyNavDirections as ActionOnly
import androidx.navigation.NavDirections as NavigationAction
import resources.R
import java.io.Serializable

class CheckinDetailsActions {
    /**
     * Being a data class, two instances are equal when both guestData and priceImplications match.
     */
    private data class EditGuestAction(
        private val guestData: EditGuestData,
        private val priceImplications: Float,
    ) : NavigationAction {
        override val actionId: Int
            get() = R.id.action_checkin_check_details_to_edit_guest

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle get() {
            return Bundle().apply {
                when {
                    // The check tests the declared class EditGuestData, not the runtime object, so
                    // the same branch is taken on every call. Parcelable is tested first, so a
                    // type that implements both interfaces is stored as Parcelable. The else
                    // branch throws when `arguments` is read, not when the action is built.
                    Parcelable::class.java.isAssignableFrom(EditGuestData::class.java) ->
                        putParcelable("guestData", guestData as Parcelable)

                    Serializable::class.java.isAssignableFrom(EditGuestData::class.java) ->
                        putSerializable("guestData", guestData as Serializable)

                    else -> throw UnsupportedOperationException(EditGuestData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                putFloat("priceImplications", priceImplications)
            }
        }

        override fun toString(): String =
            "ActionCheckinCheckDetailsToEditGuest(guestData=$guestData, priceImplications=$priceImplications)"
    }

    /**
     * Both fields have defaults, so the factory call manageExtras() with no arguments gives a null
     * id and fromDashboard false.
     */
    private data class ManageExtrasAction(
        private val reservationId: ReservationID? = null,
        private val fromDashboard: Boolean = false,
    ) : NavigationAction {
        override val actionId: Int
            get() = R.id.action_checkin_check_details_to_manage_extras

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle get() {
            return Bundle().apply {
                // The safe casts let a null reservationId be written as a null entry under
                // "reservationId". There is no else branch, so if ReservationID implemented
                // neither interface the key would be left out and no exception would be thrown.
                when {
                    Parcelable::class.java.isAssignableFrom(ReservationID::class.java) ->
                        putParcelable("reservationId", reservationId as? Parcelable)

                    Serializable::class.java.isAssignableFrom(ReservationID::class.java) ->
                        putSerializable("reservationId", reservationId as? Serializable)

                }
                putBoolean("fromDashboard", fromDashboard)
            }
        }

        override fun toString(): String =
            "ActionCheckinCheckDetailsToManageExtras(reservationId=$reservationId, fromDashboard=$fromDashboard)"
    }

    /**
     * The factory defaults match the data class defaults, so leaving out a parameter here gives
     * the same result as leaving it out in the constructor.
     */
    companion object ActionFactory {
        fun editGuest(
            guestData: EditGuestData,
            priceImplications: Float,
        ): NavigationAction = EditGuestAction(guestData, priceImplications)

        fun manageExtras(
            reservationId: ReservationID? = null,
            fromDashboard: Boolean = false,
        ): NavigationAction = ManageExtrasAction(reservationId, fromDashboard)

        /**
         * Carries no arguments; only the action id is passed to navigation.
         */
        fun extrasFallback(): NavigationAction = ActionOnly(R.id.action_checkin_check_details_to_fallback)

        /** Opens the profile, beneath the edit-address screen that the caller opens next. */
        fun actionToProfile(): NavigationAction = ActionOnly(R.id.action_checkin_check_details_to_profile)
    }
}
