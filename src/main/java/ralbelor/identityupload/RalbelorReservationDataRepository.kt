package ralbelor.identityupload

import app.checkin4.AddReservationExtra
import app.checkin4.ReservationDetails
import app.checkin4.ReservationExtra
import app.checkin4.ReservationExtraAction
import app.checkin4.ReservationOverview
import app.checkin4.RemoveReservationExtra
import app.common.result.ApiException
import app.common.result.ErrorCode
import app.reservation.usecase2.ReservationPreview
import app.tresult.TResult
import app.tresult.exceptionOrNull
import app.tresult.safeRunAsync
import com.ralretia.app.base_app.shared_data.ralbelor.model.ReservationRoomItemEntity
import com.ralretia.app.base_app.shared_data.ralbelor.model.ReservationSearchResultsEntity
import com.ralretia.app.base_app.shared_data.ralbelor.model.ReservationServiceDataEntity
import com.ralretia.app.base_app.shared_data.ralbelor.model.ReservationServiceRequestBodyEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import network.ApiResponse
import network.ApiResponseException
import reservation.api.ReservationService
import reservation.api.ReservationServiceProvider

class RalbelorReservationDataRepository {

    /**
     * Supplies the reservation service from its provider.
     */
    class ServiceClientSupplier(
        private val provider: ReservationServiceProvider
    ) : () -> ReservationService {
        override fun invoke(): ReservationService {
            return provider.reservationService
        }
    }

    /**
     * Reference to getStoredReservationOverviews.
     */
    class StoredOverviewsFunction(
        private val service: RalbelorReservationDataRepository
    ) {
        suspend operator fun invoke(): TResult<List<ReservationOverview>> {
            return service.getStoredReservationOverviews()
        }
    }

    /**
     * Reference to getRemoteReservationOverviews.
     */
    class RemoteOverviewsFunction(
        private val service: RalbelorReservationDataRepository
    ) {
        suspend operator fun invoke(): TResult<List<ReservationOverview>> {
            return service.getRemoteReservationOverviews()
        }
    }

    /**
     * Throws the mapped error when the response was not successful.
     */
    class ResultVerifier(
        private val result: TResult<ApiResponse<*>>,
        private val service: RalbelorReservationDataRepository
    ) : () -> Unit {

        override fun invoke() {
            // Requires a Success result, the same as the other mappers in this class; only the
            // response code decides whether to throw.
            val value = (result as TResult.Success<ApiResponse<*>>).value
            if (!value.isSuccess) {
                throw service.errorMapper.toException(value)
            }
        }

    }

    class AwaitAnyResult {

        suspend operator fun invoke(result: Any?): Any? {
            return result
        }
    }

    class AwaitFirstCompleted(
        private val service: RalbelorReservationDataRepository,
        private val overviews: Array<Deferred<TResult<List<ReservationOverview>>>>
    ) {
        suspend operator fun invoke(): TResult<List<ReservationOverview>> {
            return service.selectFirst(overviews.toList())
        }
    }

    class AvailableExtrasMapper(
        private val result: TResult<ApiResponse<ReservationServiceDataEntity>>,
        private val service: RalbelorReservationDataRepository,
        private val details: ReservationDetails
    ) {
        suspend operator fun invoke(): List<ReservationExtra> {
            // This cast requires the caller to pass only a Success; a failure here throws
            // ClassCastException instead of being mapped.
            val response = (result as TResult.Success<ApiResponse<ReservationServiceDataEntity>>).value
            // 204 is checked before isSuccess because it carries no body and would otherwise reach
            // the body!! below.
            if (response.code == 204) { // no extras
                return emptyList()
            } else if (!response.isSuccess) {
                throw ApiResponseException(response)
            }
            return service.reservationServiceMapper.mapServices(response.body!!, details)
        }
    }

    class EditExtrasAction(
        private val service: RalbelorReservationDataRepository,
        private val actions: List<ReservationExtraAction>,
        private val reservationId: String
    ) {

        suspend operator fun invoke(ioScope: CoroutineScope): TResult<Unit> {
            // Each add or remove runs as its own concurrent request in ioScope, so no order
            // between them is kept. An empty action list returns success.
            actions.map { action ->
                ioScope.async { EditExtrasItemAction(service, action, reservationId).invoke() }
            }.awaitAll().find { result ->
                result.isFailure
            }?.let {
                // Every action is awaited before this point, so the remaining requests still go
                // through even when one fails, and nothing is undone. The failure returned is the
                // first in action order, not the first to finish.
                return TResult.failure<Unit>(it.exceptionOrNull()!!)
            }
            return TResult.Success(Unit)
        }
    }

    class EditExtrasItemAction(
        val service: RalbelorReservationDataRepository,
        private val action: ReservationExtraAction,
        private val reservationId: String
    ) {

        suspend operator fun invoke(): TResult<ApiResponse<Unit>> {
            return when (action) {
                is RemoveReservationExtra -> {
                    ExtrasQueryAction(service, reservationId, action).invoke()
                }
                is AddReservationExtra -> {
                    ExtrasBodyAction(service, reservationId, action).invoke()
                }
            }
        }
    }

    class ExtrasQueryAction(
        private val service: RalbelorReservationDataRepository,
        private val reservationId: String,
        private val action: RemoveReservationExtra
    ) {

        suspend operator fun invoke(): TResult<ApiResponse<Unit>> {
            return TResult.safeRunAsync {
                // Removal needs only the reservation and extra ids, so no request body is sent.
                service.apiOf().deleteService(reservationId, action.extraId)
            }
        }
    }

    class ExtrasBodyAction(
        private val service: RalbelorReservationDataRepository,
        private val reservationId: String,
        private val action: AddReservationExtra
    ) {

        suspend operator fun invoke(): TResult<ApiResponse<Unit>> {
            return TResult.safeRunAsync {
                service.apiOf().addServices(
                    reservationId,
                    ReservationServiceRequestBodyEntity(action.serviceId)
                )
            }
        }
    }

    class RoomItemMapper(
        private val result: TResult<ReservationRoomItemEntity>,
        private val service: RalbelorReservationDataRepository
    ) : () -> Any {

        override fun invoke(): Any {
            // Requires a Success result. The status mapper is allowed to cache statuses for this
            // call.
            return (result as TResult.Success<ReservationRoomItemEntity>).value.let { entity ->
                service.reservationRoomStatusMapper.map(entity, allowStatusesCaching = true)
            }
        }
    }

    class ReservationImportPreviewMapper(
        private val result: TResult<ApiResponse<ReservationSearchResultsEntity>>,
        private val service: RalbelorReservationDataRepository
    ) {

        suspend operator fun invoke(): ReservationPreview {
            val response = (result as TResult.Success<ApiResponse<ReservationSearchResultsEntity>>).value
            // Check if we got an error response
            if (!response.isSuccess) {
                throw service.errorMapper.toException(response)
            }
            // Check if data is present
            val searchResults = response.body!!.takeIf {
                it.reservations.isNotEmpty()
            } ?: throw ApiException(ErrorCode.INVALID_REQUEST, "404")
            val previews = service.reservationSearchMapper.map(searchResults)
            // at least one role must be allowed
            return previews.first().apply {
                // A null role flag counts as not allowed. If neither role is allowed, this throws
                // IllegalArgumentException.
                require(primaryRoleAllowed == true || secondaryRoleAllowed == true)
            }
        }
    }
}
