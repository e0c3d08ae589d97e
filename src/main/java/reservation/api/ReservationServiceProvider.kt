/*
 * Declares one method that hands callers a ReservationService, leaving its construction to
 * implementers.
 */
package reservation.api

interface ReservationServiceProvider {
    fun getReservationService(): ReservationService
}
