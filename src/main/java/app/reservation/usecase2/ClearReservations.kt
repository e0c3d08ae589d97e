/*
 * Passes a clear request straight through to the VoucherSync repository.
 */
package app.reservation.usecase2

import reservation2.VoucherSync

class ClearReservations(
    private val reservationRepository: VoucherSync,
) {
    fun clear() {
        reservationRepository.clear()
    }
}
