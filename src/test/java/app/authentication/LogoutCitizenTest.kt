/*
 * Checks the order and the condition in which LogoutCitizen calls its dependencies, using
 * java.lang.reflect.Proxy objects made by fake. Each proxy logs every call into the shared calls
 * list as Type.method(args) and returns a fixed result. The AuthRepository proxy returns the
 * TResult passed to logout, so each test decides whether the sign-out succeeds. VoucherService
 * returns a success, and the others return Unit.
 */
package app.authentication

import app.callbacks.SuspendCallback
import app.checkin5.ReservationCheckinRepository
import app.profile2.ProfileRepository
import app.reservation.api.ReservationApi
import app.tresult.TResult
import auth.AuthRepository
import favorites.domain.FavoriteRepository
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import participant.ParticipantManager
import reservation2.VoucherSync
import voucher.VoucherService

/**
 * Log-out: the sign-out first; only when it succeeds are the user's stores cleared and the
 * session-expired flag set.
 */
class LogoutCitizenTest {
    private val calls = mutableListOf<String>()

    /**
     * Every method of the proxy returns result whatever its declared type, so a suspend method
     * gets it as its value without suspending; the Continuation argument is filtered out so only
     * the call's own arguments are logged.
     */
    private inline fun <reified T> fake(result: Any? = Unit): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            val shown = args.orEmpty().filter { it !is kotlin.coroutines.Continuation<*> }
            // Example: setSessionExpired(true) is logged as
            // SessionExpiryHandler.setSessionExpired(true), and a call with no other arguments
            // ends in ().
            calls += "${T::class.java.simpleName}.${method.name}${shown.joinToString(",", "(", ")")}"
            result
        } as T

    /**
     * A new LogoutCitizen is built for each test, but all of its proxies log into the one calls
     * list.
     */
    private fun logout(account: TResult<Unit>) = LogoutCitizen(
        authenticationRepository = fake<AuthRepository>(account),
        favoriteRepository = fake<FavoriteRepository>(),
        amadeusReservationRepository = fake<VoucherSync>(),
        ralbelorReservationRepository = fake<ReservationApi>(),
        onLogoutDispatcher = fake<SessionExpiryHandler>(),
        clearUserCaches = fake<SuspendCallback>(),
        reservationCheckinStateRepository = fake<ReservationCheckinRepository>(),
        salesforceRepository = fake<ParticipantManager>(),
        voucherRepository = fake<VoucherService>(TResult.success(Unit)),
        citizenRepository = fake<ProfileRepository>(),
    )

    @Test
    fun signedOutUserHasEveryStoreClearedAndTheExpiryFlagLast() = runBlocking {
        // LogoutCitizen is invoked as a function; sessionExpired = true is the value the last
        // logged call must carry.
        val result = logout(TResult.success(Unit))(sessionExpired = true)

        assertTrue(result.isSuccess())
        // Comparing the whole list checks several things at once: each store is cleared exactly
        // once, signOut comes first, the cache callback runs next, and setSessionExpired comes
        // last.
        assertEquals(
            listOf(
                "AuthRepository.signOut()",
                "SuspendCallback.run()",
                "FavoriteRepository.clearFavorites()",
                "VoucherSync.clear()",
                "ReservationApi.clearCache()",
                "ReservationCheckinRepository.clearAllCheckinStates()",
                "ParticipantManager.refresh()",
                "ProfileRepository.clearCache()",
                "VoucherService.clearVouchers()",
                "SessionExpiryHandler.setSessionExpired(true)",
            ),
            calls,
        )
    }

    @Test
    fun failedAccountCallKeepsTheLocalData() = runBlocking {
        val error = IllegalStateException("offline")

        // Called with no argument, so sessionExpired takes its default.
        val result = logout(TResult.failure(error))()

        // The failure from signOut is returned unchanged.
        assertEquals(TResult.failure(error), result)
        // Only the sign-out ran; no store was cleared and the expiry flag was not set.
        assertEquals(listOf("AuthRepository.signOut()"), calls)
    }
}
