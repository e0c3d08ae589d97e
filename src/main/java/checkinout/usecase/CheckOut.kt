/*
 * Checks out a reservation through the reservation service and, only when that succeeds, runs
 * follow-up steps in a fixed order along the result chain. First it clears the voucher sync and
 * the reservation API caches. Next it looks up the reservation details to collect the
 * first-checkout passport badge. Last it cancels housekeeping for the reservation.
 */
package checkinout.usecase

import achievement.Achievement
import app.common.extension.onSuccessAsync
import app.passport6.CollectPassportBadge
import app.reservation.api.ReservationApi
import app.reservation.api.ReservationService
import app.reservation.usecase2.GetReservationDetails
import app.tresult.TResult
import app.tresult.getOrNull
import app.tresult.onSuccess
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import app.reservation.repository.ReservationAttributesRepository as RemoteRepository
import passport.badges.NewPassportBadge
import reservation2.VoucherSync

class CheckOut(
    private val ralbelorCheckInOutRepository: ReservationService,

    private val collectPassportBadge: CollectPassportBadge,

    private val amadeusReservationRepository: VoucherSync,
    private val ralbelorReservationRepository: ReservationApi,
    private val housekeepingRepository: RemoteRepository,

    private val getReservation: GetReservationDetails,
) {
    /**
     * Amadeus reservations always fail here, so the success steps below run only after an Ralbelor
     * checkout succeeds.
     */
    suspend operator fun invoke(reservationId: ReservationID): TResult<Unit> =
        when (reservationId) {
            is ReservationID.Ralbelor -> ralbelorCheckInOutRepository.checkOut(reservationId.id)
            is ReservationID.Amadeus -> TResult.failure(UnsupportedOperationException())
        }.onSuccess {
            // These clears run synchronously before the asynchronous steps, so they finish before
            // the detail lookup below starts.
            amadeusReservationRepository.clear()
            ralbelorReservationRepository.clearCache()
        }.onSuccessAsync {
            // A failed lookup yields null through getOrNull, so no badge is collected. Otherwise
            // the badge's earned date is the reservation's check-out date turned into a
            // LocalDateTime.
            getReservation.getReservationDetails(reservationId)
                .getOrNull()
                ?.let { details ->
                    collectPassportBadge(
                        NewPassportBadge(
                            badgeType = Achievement.APP_CHECKOUT_FIRST,
                            earnedDate = details.reservation.checkOutDateNoTime.toLocalDateTime(),
                        ),
                    )
                }
        }.onSuccessAsync {
            // The housekeeping cancellation is keyed by the reservation ID and runs as the last success step,
            // after the badge step.
            housekeepingRepository.cancelReservation(reservationId.ID)
        }
}
