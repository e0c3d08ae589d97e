package app.melnoren

import app.checkin4.Reservation.GuestRelation
import app.reservation.usecase2.ReservationPreview

/**
 * Confirmation requires a reservation and relation, while both error reports take them as
 * nullable, so implementations must handle their absence.
 */
interface MelnoRenReporter {
    /**
     * Tracks the booking import confirmation event.
     */
    fun reportConfirmation(
        reservation: ReservationPreview,
        relation: GuestRelation,
        lastName: String,
        bookingCode: String,
    )

    /**
     * Tracks a failed GET request during the booking import.
     */
    fun reportGetError(
        errorMessage: String,
        lastName: String,
        bookingCode: String,
        reservation: ReservationPreview?,
        relation: GuestRelation?,
    )

    /**
     * Tracks a failed PUT request during the booking import.
     */
    fun reportPutError(
        errorMessage: String,
        lastName: String,
        bookingCode: String,
        reservation: ReservationPreview?,
        relation: GuestRelation?,
    )
}
