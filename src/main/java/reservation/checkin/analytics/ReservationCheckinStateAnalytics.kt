/*
 * Holds a snapshot of check-in readiness for analytics. Every field is nullable, but
 * toCheckinState fills all of them except reason.
 */
package reservation.checkin.analytics

data class ReservationCheckinStateAnalytics(
    val reason: CheckinAvailabilityReason?,
    val paymentState: PaymentState?,
    val idState: IdVerificationState?,
    val roomState: RoomState?,
    val nfcState: NfcState?,
    val roomKeyState: RoomKeyState?
)
