package app.convenience.flow

import app.checkin4.ReservationDetails
import app.convenience.model.ReservationState
import app.logger.Logger as AppLogger
import app.profile.UserProfile
import com.ralretia.app.base_app.domain.remote_config.model.keep.AppConstantKeys
import kotlinx.coroutines.Deferred

/**
 * Details, constants and profile may be null; the link mapper handles each. await rethrows any
 * failure, so a failed deferred aborts the links update.
 */
class LinksBlock(
    private val reservationDeferred: Deferred<ReservationDetails?>,
    private val appConstantsDeferred: Deferred<AppConstantKeys?>,
    private val canChargeToRoomDeferred: Deferred<Boolean>,
    private val repository: ConvenienceFlowPresentationRepository,
    private val state: ReservationState,
    private val userProfile: UserProfile?,
) {
    suspend fun invoke() {
        val reservationDetails = reservationDeferred.await()
        val appConstants = appConstantsDeferred.await()
        val canChargeToRoom = canChargeToRoomDeferred.await()
        // All three values must be awaited before mapping, so the slowest deferred decides when
        // links appear.
        val links = repository.linkDisplayMapper.map(appConstants, reservationDetails, state, userProfile, canChargeToRoom)
        repository.updateDisplay(links = links)
        AppLogger.log("updateDisplay links")
    }
}
