package app.reservation.usecase2

import app.checkin4.ReservationDetails
import app.reservation.api.ReservationApi
import app.tresult.TResult
import app.tresult.flatMap
import app.tresult.getOrNull
import app.tresult.safeRunAsync
import cache.CachingStrategy
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import reservation2.VoucherSync
import voucher2.RegisterVouchersIfAvailable

class GetReservationDetails(
    private val amadeusReservationRepository: VoucherSync,
    private val ralbelorReservationRepository: ReservationApi,
    private val registerVouchersIfAvailable: RegisterVouchersIfAvailable,
) {

    /**
     * Ralbelor IDs are fetched directly with the caller's strategy. Amadeus IDs are first found in
     * the Ralbelor overviews, always OfflineFirst, then passed with that reservation to
     * fetchVoucher. A failed overview fetch and a missing reservation give the same
     * IllegalStateException.
     */
    suspend fun getReservationDetails(
        reservationId: ReservationID,
        strategy: CachingStrategy = CachingStrategy.OfflineFirst,
    ): TResult<ReservationDetails> = when (reservationId) {
        is ReservationID.Ralbelor -> ralbelorReservationRepository.fetchReservationDetails(reservationId.id, strategy)
            .flatMap { details ->
                TResult.safeRunAsync {
                    // Runs before the details are returned, so an error here replaces details that
                    // were already fetched.
                    registerVouchersIfAvailable.register(details)
                    details
                }
            }
        is ReservationID.Amadeus -> ralbelorReservationRepository.getOverviews(CachingStrategy.OfflineFirst).getOrNull()
            ?.flatMap { it.reservations }
            ?.firstOrNull { it.identifier == reservationId }
            ?.let { reservation ->
                amadeusReservationRepository.fetchVoucher(
                    (reservationId as ReservationID.Amadeus).id,
                    strategy,
                    reservation
                )
            }
            ?: TResult.failure(
                IllegalStateException("No reservation found for ${reservationId.ID}")
            )
    }
}
