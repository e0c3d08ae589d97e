/*
 * Contract for reporting that a reservation went from reserved to no-show.
 */
package app.tracking.reservation

interface NoShowTracking {

    fun trackReservedToNoShow(reservationId: String)
}
