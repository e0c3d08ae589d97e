/*
 * Performs check-in, check-out, pre-check-in and pre-checkout calls for a reservation through a
 * remote reservation service, and keeps a local set of reservation ids whose checkout was started.
 * Each remote call runs inside TResult.safeRunAsync. A successful response ends the block with
 * Unit, and any other response is turned into an exception by errorMapper and thrown. resetCheckIn
 * adds the id to the stored set, cancel removes it and hasStartedCheckout reads it, all under one
 * key in the key-value store.
 */
package ralbelor

import reservation.api.ReservationService as ApaleoIdentityService
import reservation.api.ReservationServiceProvider
import com.ralretia.app.data.error.mapper.RalbelorHttpErrorMapper
import app.reservation.api.ReservationService
import storage.KeyValueStore
import app.tresult.TResult
import app.tresult.safeRunAsync

class RalbelorCheckInOutDataRepository(apiProvider: ReservationServiceProvider,
                                     private val errorMapper: RalbelorHttpErrorMapper,
                                     private val storageRepository: KeyValueStore
) : ReservationService {

    /**
     * The service is obtained from the provider on the first api.value access and reused
     * afterwards.
     */
    private val api: Lazy<ApaleoIdentityService> = lazy { apiProvider.getReservationService() }

    companion object {
        private const val CHECKOUTS_STARTED = "checkout_started"
    }

    override suspend fun checkOut(reservationId: String): TResult<Unit> = TResult.safeRunAsync {
        api.value.checkOut(reservationId).let {
            if (it.isSuccessful()) {
                return@safeRunAsync
            } else {
                throw errorMapper.mapError(it)
            }
        }
    }

    override suspend fun hasStartedCheckout(reservationId: String): TResult<Boolean> = TResult.safeRunAsync {
        val started: Set<String>? = storageRepository.getStringSet(CHECKOUTS_STARTED, emptySet())
        // A null set from storage counts as not started.
        started != null && started.contains(reservationId)
    }

    override suspend fun cancel(reservationId: String): TResult<Unit> = TResult.safeRunAsync {
        val started: Set<String> = storageRepository.getStringSet(CHECKOUTS_STARTED, emptySet()) ?: emptySet()
        // Removing an id that is not stored writes back an unchanged set.
        storageRepository.putStringSet(CHECKOUTS_STARTED, started.minus(reservationId))
    }

    override suspend fun checkIn(reservationId: String): TResult<Unit> = TResult.safeRunAsync {
        api.value.checkIn(reservationId).let {
            if (it.isSuccessful()) {
                return@safeRunAsync
            } else {
                throw errorMapper.mapError(it)
            }
        }
    }

    override suspend fun resetCheckIn(reservationId: String): TResult<Unit> {
        // Remember the reservation id before the pre-checkout call is made
        val started: Set<String> = storageRepository.getStringSet(CHECKOUTS_STARTED, emptySet()) ?: emptySet()
        val newStarted = started.toMutableSet()
        newStarted.add(reservationId)
        // This write happens before and outside safeRunAsync, so the id stays recorded even if
        // preCheckout fails, and a storage exception here escapes the safeRunAsync block.
        storageRepository.putStringSet(CHECKOUTS_STARTED, newStarted)

        return TResult.safeRunAsync {

            api.value.preCheckout(reservationId).let {
                if (it.isSuccessful()) {
                    return@safeRunAsync
                } else {
                    throw errorMapper.mapError(it)
                }
            }
        }
    }

    override suspend fun undoCheckIn(reservationId: String): TResult<Unit> = TResult.safeRunAsync {
        api.value.preCheckin(reservationId).let {
            if (it.isSuccessful()) {
                return@safeRunAsync
            } else {
                throw errorMapper.mapError(it)
            }
        }
    }

}
