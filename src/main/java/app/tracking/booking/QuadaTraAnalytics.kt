/*
 * Tracking calls for the booking-import role choice: screen view, role selection and confirmation.
 */
package app.tracking.booking

import app.checkin4.Reservation.GuestRelation

interface QuadaTraAnalytics {
    fun trackChooseRole()
    fun trackRoleConfirm(relation: GuestRelation)
    fun trackSelectSecondary()
    fun trackSelectPrimary()
}
