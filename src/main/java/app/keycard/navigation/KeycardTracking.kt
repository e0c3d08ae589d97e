/*
 * Declares seven analytics hooks for the key card and check-in flow. Four take the guest relation,
 * and the rest take no argument or an attempt count with a key flag.
 */
package app.keycard.navigation

import app.checkin4.Reservation

interface KeycardTracking {
    fun trackPassportCheckinSuccess()
    fun trackKeyCardLinkAttempts(attempts: Int, secondKey: Boolean)
    fun trackCheckinKeyCardSuccess(relation: Reservation.GuestRelation)
    fun trackCheckinKeyCardFailed(relation: Reservation.GuestRelation)
    fun trackKeyCardSuccess()
    fun trackCreateKeyCard(relation: Reservation.GuestRelation)
    fun trackAskAmbassador(relation: Reservation.GuestRelation)
}
