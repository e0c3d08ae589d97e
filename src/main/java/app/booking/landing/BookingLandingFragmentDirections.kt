package app.booking.landing

import app.errors.BookingNavDirections
import androidx.navigation.NavDirections

/**
 * Each method only forwards to BookingNavDirections.directions, so this companion adds no logic or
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

        fun alternateAction(): NavDirections {
            return BookingNavDirections.openSubscriberHome()
        }
    }
}
