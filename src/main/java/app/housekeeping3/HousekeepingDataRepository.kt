/*
 * Keeps per-reservation housekeeping display markers in a key-value store, and reads and updates
 * reservation attributes through a remote reservation API. Store keys join a prefix, the
 * reservation id and a per-display suffix, so save, fetch and cancel must build them the same way.
 * Fetching attributes chains three result stages: the API call, mapping the response into an
 * entity list, then converting each entity. Updating converts the attributes to entities, sends
 * them, and checks the empty response. A failure at any stage is passed on unchanged.
 */
package app.housekeeping3

import app.reservation.repository.ReservationAttributesRepository
import app.tresult.TResult
import app.tresult.runCatching
import app.tresult.safeRunAsync
import com.ralretia.app.base_app.shared_data.housekeeping.model.AttributesRequestEntity
import com.ralretia.app.base_app.shared_data.housekeeping.model.ReservationAttributeEntity
import com.ralretia.app.base_app.shared_data.housekeeping.model.UpdateAttributesEntity
import com.ralretia.app.base_app.shared_data.ireckon.model.ApiEmptyResponseEntity
import com.ralretia.app.base_app.shared_data.ireckon.model.ApiResponseEntity
import housekeeping2.ReservationAttributeMapper
import housekeeping3.HousekeepingDisplay
import housekeeping3.HousekeepingPerDayAttribute
import remote.IReckonApiProvider
import remote.ReservationApi
import gateway.IReckonApi
import com.ralretia.app.base_app.shared_data.ireckon.IReckonResponseMapper
import storage.KeyValueStore

/**
 * Data repository responsable for the storage and fetch of [housekeeping3.HousekeepingPerDayAttribute] and a reservation.
 */
class HousekeepingDataRepository(
    iReckonApiProvider: IReckonApiProvider,
    private val responseMapper: IReckonResponseMapper,
    private val housekeepingAttributeMapper: ReservationAttributeMapper,
    private val storageRepository: KeyValueStore,
) : ReservationAttributesRepository {

    private val housekeepingApi: IReckonApi by lazy { iReckonApiProvider.gatewayService }
    private val iReckonApi: ReservationApi by lazy { iReckonApiProvider.authService }

    /** Save the [HousekeepingDisplay] information in storage related with a [reservationId]. */
    override suspend fun saveReservationType(
        reservationId: String,
        type: HousekeepingDisplay,
    ) {
        // Only the landing and toast displays write a marker, and the stored value is the
        // reservation id itself. Any other display type stores nothing.
        when (type) {
            HousekeepingDisplay.HousekeepingLanding -> {
                storageRepository.putString(
                    "$RESERVATION_ID $reservationId$HOUSEKEEPING_LANDING_SUFFIX",
                    reservationId
                )
            }
            HousekeepingDisplay.HouseKeepingToast -> {
                storageRepository.putString(
                    "$RESERVATION_ID $reservationId$HOUSEKEEPING_TOAST_SUFFIX",
                    reservationId
                )
            }
            else -> Unit
        }
    }

    /** Fetch from storage the value stored for [reservationId] and the given [HousekeepingDisplay]. */
    override suspend fun fetchReservationType(
        reservationId: String,
        type: HousekeepingDisplay?,
    ): String? {
        // A null or other display type reads the bare key with no suffix. This class never writes
        // that key but still removes it on cancel.
        val displayKey = when (type) {
            HousekeepingDisplay.HousekeepingLanding -> {
                "$RESERVATION_ID $reservationId$HOUSEKEEPING_LANDING_SUFFIX"
            }
            HousekeepingDisplay.HouseKeepingToast -> {
                "$RESERVATION_ID $reservationId$HOUSEKEEPING_TOAST_SUFFIX"
            }
            else -> "$RESERVATION_ID $reservationId"
        }

        // If the stored value is not a string, the cast exception falls back to reading it as a
        // long and returns its text. A missing long yields "0", not null.
        return try {
            storageRepository.getString(displayKey, null)
        } catch (e: ClassCastException) {
            storageRepository.getLong(displayKey, 0L).toString()
        }
    }

    /** Fetch from the api all [HousekeepingPerDayAttribute]s related with given [reservationId]. */
    override suspend fun fetchReservationAttributes(
        reservationId: Long,
    ): TResult<List<HousekeepingPerDayAttribute>> = TResult.safeRunAsync {
        // The request carries only the numeric reservation id. The API result is unwrapped in the
        // two steps below.
        iReckonApi.getAttributes(
            AttributesRequestEntity(reservationId)
        )
    }.let { apiResponse: TResult<ApiResponseEntity<ReservationAttributeEntity>> ->
        when (apiResponse) {
            is TResult.Failure -> apiResponse
            is TResult.Success -> TResult.runCatching { responseMapper.map(apiResponse.value) }
        }
    }.let { apiResponseList: TResult<List<ReservationAttributeEntity>> ->
        when (apiResponseList) {
            is TResult.Failure -> apiResponseList
            is TResult.Success -> TResult.runCatching {
                // Entities that the mapper turns into null are dropped, so the result can be
                // shorter than the API list. An empty list gives an empty success.
                apiResponseList.value.mapNotNull {
                    housekeepingAttributeMapper.toAttribute(it)
                }
            }
        }
    }

    /** Payload update to IReckon */
    override suspend fun updateReservationAttributes(
        reservationId: Long,
        attributes: List<HousekeepingPerDayAttribute>,
    ): TResult<Unit> = TResult.safeRunAsync {
        // Conversion runs inside the wrapped block, before any request is built, so a conversion
        // error surfaces as the returned failure.
        val attributeEntities: List<ReservationAttributeEntity> = attributes.map {
            housekeepingAttributeMapper.toEntity(it)
        }

        UpdateAttributesEntity(
            reservationId,
            attributeEntities
        ).let {
            iReckonApi.updateAttributes(it)
        }
    }.let { apiResponse: TResult<ApiEmptyResponseEntity> ->
        when (apiResponse) {
            is TResult.Failure -> apiResponse
            is TResult.Success -> TResult.runCatching { responseMapper.handleEmpty(apiResponse.value) }
        }
    }

    /** Removes the stored housekeeping display entries for the given [reservationId]. */
    override suspend fun cancelReservation(reservationId: String) {
        // All three key forms are removed whichever were saved, so a later fetch of any display
        // type finds nothing.
        storageRepository.remove("$RESERVATION_ID $reservationId$HOUSEKEEPING_LANDING_SUFFIX")
        storageRepository.remove("$RESERVATION_ID $reservationId$HOUSEKEEPING_TOAST_SUFFIX")
        storageRepository.remove("$RESERVATION_ID $reservationId")
    }

    companion object {
        /**
         * The prefix ends in a space and the templates add another. Id "42" with the landing
         * suffix gives "Reservation.id  42HousekeepingLandingSuffix".
         */
        private const val RESERVATION_ID = "Reservation.id "
        private const val HOUSEKEEPING_LANDING_SUFFIX: String = "HousekeepingLandingSuffix"
        private const val HOUSEKEEPING_TOAST_SUFFIX = "HousekeepingToastSuffix"
    }
}
