/*
 * Signs the user out through the auth repository, then, in a follow-up block on that result,
 * clears favorites, both reservation stores, check-in states, profile and vouchers. It also
 * refreshes the participant manager and records whether the session expired. The returned TResult
 * is whatever that follow-up call yields.
 */
package app.authentication

import app.callbacks.SuspendCallback
import app.checkin5.ReservationCheckinRepository
import app.profile2.ProfileRepository
import app.reservation.api.ReservationApi
import app.tresult.TResult
import app.tresult.getOrNull
import app.tresult.runCatching as thenRun
import auth.AuthRepository
import favorites.domain.FavoriteRepository
import participant.ParticipantManager
import reservation2.VoucherSync
import voucher.VoucherService

/**
 * Signs out, then clears the local user stores.
 */
class LogoutCitizen(
    private val authenticationRepository: AuthRepository,
    private val favoriteRepository: FavoriteRepository,
    private val amadeusReservationRepository: VoucherSync,
    private val ralbelorReservationRepository: ReservationApi,
    private val onLogoutDispatcher: SessionExpiryHandler,
    private val clearUserCaches: SuspendCallback,
    private val reservationCheckinStateRepository: ReservationCheckinRepository,
    private val salesforceRepository: ParticipantManager,
    private val voucherRepository: VoucherService,
    private val citizenRepository: ProfileRepository,
) {
    /**
     * sessionExpired defaults to false, so a plain invoke() passes false to setSessionExpired.
     */
    suspend operator fun invoke(
        sessionExpired: Boolean = DEFAULT_SESSION_EXPIRED,
    ): TResult<Unit> {
        val authenticationResult: TResult<Unit> = authenticationRepository.signOut()
        // Local user data is cleared through the result's follow-up block
        return authenticationResult.thenRun {
            // Steps run in the listed order, and setSessionExpired comes last, after every store
            // has been cleared.
            clearUserCaches.run()
            favoriteRepository.clearFavorites()
            amadeusReservationRepository.clear()
            ralbelorReservationRepository.clearCache()
            reservationCheckinStateRepository.clearAllCheckinStates()
            salesforceRepository.refresh()
            citizenRepository.clearCache()
            // The voucher clear result is unwrapped with getOrNull and its value is dropped, so it
            // does not shape the returned TResult.
            voucherRepository.clearVouchers().getOrNull()
            onLogoutDispatcher.setSessionExpired(sessionExpired)
        }
    }

    companion object {
        private const val DEFAULT_SESSION_EXPIRED = false
    }
}
