package app.booking.landing

import app.errors.BookingNavDirections
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ralretia.app.R

/**
 * Each method forwards to BookingNavDirections or names one of the landing's own actions, so this companion adds no logic or
 * state.
 */
class BookingLandingFragmentDirections {
    companion object {
        fun defaultAction(): NavDirections {
            return BookingNavDirections.openBookingHome()
        }

        /**
         * Values pass through unchanged; rooms and guests get no defaults or range checks here.
         */
        fun actionWithArgs(
            hotelCode: String?,
            arrival: String?,
            departure: String?,
            rooms: Int,
            guests: Int,
        ): NavDirections {
            return BookingNavDirections.openBookingLanding(
                hotelCode,
                arrival,
                departure,
                rooms,
                guests,
            )
        }

        /** The landing's own action to the date picker. */
        fun actionNoArgs(): NavDirections =
            ActionOnlyNavDirections(R.id.action_bookingLanding_to_bookingDatePicker)

        /** The landing's own action to the hotel selection. */
        fun actionWithArgs(): NavDirections =
            ActionOnlyNavDirections(R.id.action_bookingLanding_to_hotelSelect)

        fun alternateAction(): NavDirections {
            return BookingNavDirections.openSubscriberHome()
        }
    }
}
