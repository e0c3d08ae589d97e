/*
 * Pairs a last name with a confirmation number as one immutable value.
 */
package app.checkin4

data class ReservationRequest(val lastName: String, val confirmationNumber: String)
