/*
 * Turns booking-import outcomes into tracker events. GET and PUT failures share one private
 * builder and differ only in the method value, while confirmations build their own event. Every
 * event joins the last name and booking code with a pipe in the text field, and adds a source and
 * a guest role derived from the reservation and relation.
 */
package app.melnoren

import app.analytics.Tracker
import app.checkin4.Reservation.GuestRelation
import app.reservation.usecase2.ReservationPreview

class MelnoRenAnalytics(
    private val tracker: Tracker,
) : MelnoRenReporter {
    private fun trackError(
        method: String,
        errorMessage: String,
        lastName: String,
        bookingCode: String,
        reservation: ReservationPreview?,
        relation: GuestRelation?,
    ) {
        // The base map always holds method, text and error. The source key is added only when the
        // reservation and its source are both non-null, and the role key only when the relation is
        // non-null.
        tracker.trackEvent(
            eventName = "booking_import_error",
            events = mapOf(
                "method" to method,
                "text" to "$lastName|$bookingCode",
                "error" to errorMessage,
            ).plus(listOfNotNull(reservation?.source?.let { "source" to it }))
                .plus(
                    listOfNotNull(
                        when (relation) {
                            // Every relation other than GUEST_PRIMARY is reported as
                            // secondary_guest.
                            GuestRelation.GUEST_PRIMARY -> "role" to "primary_guest"
                            // A missing relation adds no role key, so listOfNotNull yields an
                            // empty list and the map is unchanged.
                            null -> null
                            else -> "role" to "secondary_guest"
                        },
                    ),
                ),
        )
    }

    override fun reportPutError(
        errorMessage: String,
        lastName: String,
        bookingCode: String,
        reservation: ReservationPreview?,
        relation: GuestRelation?,
    ) {
        trackError(
            method = "PUT",
            errorMessage = errorMessage,
            lastName = lastName,
            bookingCode = bookingCode,
            reservation = reservation,
            relation = relation,
        )
    }

    override fun reportConfirmation(
        reservation: ReservationPreview,
        relation: GuestRelation,
        lastName: String,
        bookingCode: String,
    ) {
        // Unlike the error event, this always carries source and role, with source falling back to
        // an empty string when the reservation has none.
        tracker.trackEvent(
            eventName = "booking_import_confirmation",
            events = mapOf(
                "text" to "$lastName|$bookingCode",
                "source" to (reservation.source ?: ""),
                when (relation) {
                    GuestRelation.GUEST_PRIMARY -> "role" to "primary_guest"
                    else -> "role" to "secondary_guest"
                },
            ),
        )
    }

    override fun reportGetError(
        errorMessage: String,
        lastName: String,
        bookingCode: String,
        reservation: ReservationPreview?,
        relation: GuestRelation?,
    ) {
        trackError(
            method = "GET",
            errorMessage = errorMessage,
            lastName = lastName,
            bookingCode = bookingCode,
            reservation = reservation,
            relation = relation,
        )
    }

    companion object
}
