/*
 * Links physical key cards or mobile key codes to a reservation, and reports whether another card
 * may be added, by calling a reservation service that is fetched lazily. Both link methods go
 * through linkKey, which sends the key together with the device id. For mobile keys only, linkKey
 * also removes the code from the passport session once the server accepts it. Failed responses are
 * mapped and thrown inside safeRunAsync, so callers receive a TResult rather than the exception.
 */
package ralbelor.identityupload

import app.common.result.ErrorCode
import app.keycard2.CanAddCard
import app.reservation.checkin.ReservationCheckInRepository
import app.tresult.TResult
import app.tresult.runCatching
import app.tresult.safeRunAsync
import com.ralretia.app.base_app.shared_data.ralbelor.model.ReservationKeyRequestBodyEntity
import com.ralretia.app.data.error.mapper.RalbelorHttpErrorMapper
import device.DeviceIdProvider
import device.ReservationCodeCache
import device.hardware.NfcHceChecker
import passport.session.PassportSession
import reservation.api.ReservationServiceProvider

/**
 * Key card repository that delegates API and account operations to injectable collaborators.
 *
 * This class implements the [ReservationCheckInRepository] interface and provides
 * functionality for managing key cards and mobile keys for reservations.
 *
 * @see ReservationCheckInRepository for the interface contract
 */
class KeyCardRepository(
    apiProvider: ReservationServiceProvider,
    private val deviceKeyFactory: DeviceIdProvider,
    private val mobileKeyFactory: ReservationCodeCache,
    private val accountRepository: PassportSession,
    private val featureChecker: NfcHceChecker,
    private val errorMapper: RalbelorHttpErrorMapper,
) : ReservationCheckInRepository {

    /**
     * The service is requested from the provider on the first API call only. Later calls reuse
     * that same instance.
     */
    private val apiLazy = lazy { apiProvider.getReservationService() }

    /**
     * Only "amountOfKeycardsExceeded" is recognised. Any other code, including null, gives a null
     * errorReason.
     */
    private fun toKeycardError(message: String?) = when (message) {
        "amountOfKeycardsExceeded" -> ErrorCode.KEYCARD_TIME_OR_AMOUNT_LIMIT_REACHED
        else -> null
    }

    private fun getApiService() = apiLazy.value

    override suspend fun linkKeyCard(reservationId: String, keyCard: String): TResult<Unit> {
        return linkKey(reservationId, keyCard, removeFromAccount = false)
    }

    override suspend fun linkMobileKey(reservationId: String): TResult<Unit> {
        // The mobile code is obtained before the request is made. If the link fails, the code
        // stays in the session, because removal happens only after a successful response.
        val code = mobileKeyFactory.getOrCreateCode(reservationId)
        return linkKey(reservationId, code, removeFromAccount = true)
    }

    override suspend fun isKeyCardFeatureEnabled(): Boolean {
        return featureChecker.supportsHce()
    }

    override suspend fun canAddKeyCard(reservationId: String): TResult<CanAddCard> {
        val result = TResult.safeRunAsync {
            getApiService().canAddKeyCard(reservationId)
        }
        // A Failure from the network call is returned unchanged. Only a Success is converted into
        // CanAddCard, and that conversion runs inside runCatching.
        return when (result) {
            is TResult.Failure -> result
            is TResult.Success -> TResult.runCatching {
                val entity = result.value
                CanAddCard(
                    canAddCard = entity.canAddKeyCard,
                    errorReason = toKeycardError(entity.errorCode),
                )
            }
        }
    }

    /**
     * Links a key (card or mobile) to a reservation via the API.
     * If successful and [removeFromAccount] is true, the key is passed to [PassportSession.removeEntry].
     */
    private suspend fun linkKey(
        reservationId: String,
        keyCard: String,
        removeFromAccount: Boolean,
    ): TResult<Unit> {
        return TResult.safeRunAsync {
            val apiService = getApiService()
            val response = apiService.addKeyCards(
                reservationId,
                ReservationKeyRequestBodyEntity(
                    keyCard,
                    deviceKeyFactory.getDeviceId(),
                ),
            )

            // The order matters here: removeEntry runs only after a successful response. A
            // rejected link therefore never clears the key from the account.
            if (response.isSuccessful) {
                if (removeFromAccount) {
                    accountRepository.removeEntry(keyCard)
                }
            } else {
                // Throwing inside the safeRunAsync block turns the mapped HTTP error into the
                // method's failure result instead of letting it escape.
                throw errorMapper.mapError(response)
            }
        }
    }
}
