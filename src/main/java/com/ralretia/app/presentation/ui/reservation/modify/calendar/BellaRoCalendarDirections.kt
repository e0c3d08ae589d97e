/*
 * Builds the navigation actions that leave the calendar screen. The companion either returns a
 * private NavDirections carrying an optional reservation ID to the overview destination, or passes
 * its arguments to the shared chat direction. The private action fills a Bundle under
 * "reservationId" and compares instances by that ID alone.
 */
package com.ralretia.app.presentation.ui.reservation.modify.calendar

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import com.ralretia.app.presentation.ui.chat_salesforce.model.MessagingSessionType
import java.io.Serializable
import app.errors.MainNavDirections
import nav.R

class BellaRoCalendarDirections private constructor() {
    companion object {
        fun toBellaRoOverview(reservationId: ReservationID? = null): NavDirections = ActionBellaRoCalendarToBellaRoOverview(reservationId)
        fun openMessagingSession(messagingSessionType: MessagingSessionType, initialMessage: String?) =
            MainNavDirections.chatFragment(messagingSessionType, initialMessage)

    }

    private class ActionBellaRoCalendarToBellaRoOverview(val reservationId: ReservationID? = null) : NavDirections {

        override val actionId = R.id.action_bellaRoCalendar_to_bellaRoOverview

        /**
         * A new Bundle is built on every read, so callers never share one instance.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check is made on the ReservationID class, not on the value, so a null
                // reservationId is still stored under the key; if the class is neither Parcelable
                // nor Serializable, the bundle stays empty.
                if (Parcelable::class.java.isAssignableFrom(ReservationID::class.java)) {
                    result.putParcelable("reservationId", this.reservationId as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(ReservationID::class.java)) {
                    result.putSerializable("reservationId", this.reservationId as Serializable?)
                }
                return result
            }

        /**
         * Two actions are equal when their IDs are equal, including when both are null.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as ActionBellaRoCalendarToBellaRoOverview

            if (reservationId != other.reservationId) return false

            return true
        }

        override fun hashCode(): Int {
            // A null ID hashes to 0.
            return reservationId?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "ActionBellaRoCalendarToBellaRoOverview(reservationId=$reservationId)"
        }
    }

}
