package ralbelor.identityupload

import reservation.api.ReservationService
import reservation.api.ReservationServiceProvider
import cache.CachingStrategy
import cache.resolve
import app.checkin4.GuestType
import app.checkin4.ItalyTaxIdData
import app.checkin4.PostGuestData
import checkin.Reservation
import checkin.ReservationDetails
import checkin.ReservationExtra
import app.checkin4.ReservationOverview
import app.checkin4.ReservationRequest
import app.checkin4.SealedHelper
import app.checkin4.VciStatus
import com.ralretia.app.base_app.shared_data.ralbelor.model.ReservationDetailsEntity
import com.ralretia.app.data.error.mapper.RalbelorHttpErrorMapper
import app.hotel4.HotelDetails
import app.hotel2.HotelDetailsUseCase
import app.hotel2.HotelListUseCase
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.selects.select
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import reservation.mapper.GuestRequestMapper
import reservation.mapper.ImportRequestMapper
import reservation.mapper.ReservationDetailsMapper
import reservation.mapper.ReservationOverviewMapper
import reservation.mapper.ReservationSearchMapper
import reservation.mapper.ReservationServiceMapper
import reservation.mapper.VciStatusResolver
import app.reservation.usecase2.ReservationPreview
import profile2.GetProfile
import app.reservation.api.ReservationApi
import retrofit2.HttpException
import app.factories.GetTime
import app.tresult.TResult
import tresult.getOrThrow
import tresult.onFailure
import tresult.safeRun
import tresult.safeRunAsync

internal class RalbelorReservationDataRepository(
    apiProvider: ReservationServiceProvider,
    private val reservationOverviewMapper: ReservationOverviewMapper,
    private val reservationDetailsMapper: ReservationDetailsMapper,
    private val reservationServiceMapper: ReservationServiceMapper,
    private val postGuestRequestMapper: GuestRequestMapper,
    private val reservationSearchMapper: ReservationSearchMapper,
    private val reservationImportMapper: ImportRequestMapper,
    private val reservationRoomStatusMapper: VciStatusResolver,
    private val getHotels: HotelListUseCase,
    private val getHotel: HotelDetailsUseCase,
    private val getTime: GetTime,
    private val getProfile: GetProfile,
    private val cache: ReservationCache,
    private val errorMapper: RalbelorHttpErrorMapper,
) : ReservationApi {
    /**
     * The service is fetched from the provider on first use, not when the repository is built.
     */
    private val api: ReservationService by lazy { apiProvider.getReservationService() }

    // Serialise cache-or-remote resolution of overviews and of details separately
    private val overviewMutex = Mutex()
    /**
     * Kotlin's Mutex is not reentrant, so a resolver lambda that called back into the same locked
     * method would suspend forever.
     */
    private val reservationMutex = Mutex()

    /**
     * Gives a role only when notify is exactly true. Null or false gives null, as does any guest
     * type other than PrimaryGuest or Guest.
     */
    private fun guestRoleName(
        type: GuestType,
        notify: Boolean?,
    ): String? {
        if (notify != true) {
            return null
        }
        var simpleName: String? = null
        when (type) {
            GuestType.PrimaryGuest -> {
                simpleName = "primaryGuest"
            }

            GuestType.Guest -> {
                simpleName = "secondaryGuest"
            }

            else -> {}
        }

        return simpleName
    }

    override suspend fun addExtras(
        reservationCode: String,
        extras: List<SealedHelper>,
    ): TResult<Unit> =
        withContext(Dispatchers.IO) {
            TResult.safeRunAsync {
                val importRequest =
                    reservationImportMapper.toImportRequest(
                        requests = extras,
                        reservationId = reservationCode,
                        confirm = false,
                    )

                api.addServices(
                    reservationId = reservationCode,
                    importRequest = importRequest,
                )
            }
        }

    override suspend fun addSecondaryGuest(
        reservationCode: String,
        guest: PostGuestData,
    ): TResult<Unit> =
        TResult.safeRunAsync {
            val role = guestRoleName(guest.guestType, guest.notify)
            val body = postGuestRequestMapper.toSimpleGuestRequest(guest)
            api.addAdditionalGuest(reservationCode, role, body)
        }

    override suspend fun cancelReservation(reservationCode: String): TResult<Unit> =
        TResult.safeRunAsync {
            val cancelResponse = api.cancelReservation(reservationId = reservationCode)
            // A non-success response is turned into the mapped error and thrown, so callers see a
            // failure instead of a Unit success.
            if (!cancelResponse.isSuccessful) {
                throw errorMapper.mapError(cancelResponse)
            }
        }

    override suspend fun getAssignedRoomStatus(reservationCode: String): TResult<VciStatus> {
        val reservationRoomResult =
            TResult.safeRunAsync {
                api.getReservationRoom(reservationCode)
            }

        // A failed call is returned unchanged, so the status resolver only runs on a response that
        // was received.
        if (reservationRoomResult is TResult.Failure) {
            return reservationRoomResult
        }

        return TResult.safeRun {
            reservationRoomStatusMapper.resolveVciStatus(reservationRoomResult.getOrThrow(), false)
        }
    }

    override fun clearCache() {
        cache.clear()
    }

    override suspend fun deleteSecondaryGuest(reservationCode: String): TResult<Unit> =
        TResult.safeRunAsync {
            api.deleteAdditionalGuest(reservationCode)
        }

    override suspend fun getAvailableExtras(reservationDetails: ReservationDetails): TResult<List<ReservationExtra>> {
        val reservationServiceResponseResult =
            TResult.safeRunAsync {
                api.getServiceOffers(reservationDetails.reservation.identifier.getID())
            }

        if (reservationServiceResponseResult is TResult.Failure) {
            return reservationServiceResponseResult
        }

        return TResult.safeRunAsync {
            reservationServiceMapper.mapServices(reservationServiceResponseResult.getOrThrow(), reservationDetails)
        }
    }

    override suspend fun getReservationImportPreview(request: ReservationRequest): TResult<ReservationPreview> {
        val reservationListResponseResult =
            TResult.safeRunAsync {
                api.searchReservations(
                    confirmationNumber = request.confirmationNumber,
                    lastName = request.lastName,
                )
            }

        if (reservationListResponseResult is TResult.Failure) {
            return reservationListResponseResult
        }

        return TResult.safeRunAsync {
            reservationSearchMapper.map(reservationListResponseResult.getOrThrow(), null)
        }
    }

    override suspend fun getReservationOverviews(strategy: CachingStrategy): TResult<List<ReservationOverview>> =
        overviewMutex.withLock {
            strategy.resolve(
                ::getStoredReservationOverviews,
                ::getRemoteReservationOverviews,
            )
        }

    override suspend fun assignRoom(
        reservationCode: String,
        roomNumber: String,
    ): TResult<Unit> {
        val assignRoomResult =
            TResult.safeRunAsync {
                api.assignRoom(reservationCode, roomNumber)
            }

        // A transport failure returns here. An HTTP error response still counts as success at this
        // point and is checked below.
        if (assignRoomResult is TResult.Failure) {
            return assignRoomResult
        }

        return TResult.safeRun {
            val assignRoomResponse = assignRoomResult.getOrThrow()
            // The request completed, but a non-success status is still raised as the mapped error.
            if (!assignRoomResponse.isSuccessful) {
                throw errorMapper.mapError(assignRoomResponse)
            }
        }
    }

    override suspend fun importReservation(
        lastName: String,
        confirmationNumber: String,
        notify: Boolean,
    ): TResult<Unit> =
        TResult.safeRunAsync {
            // The profile is needed for the import body. If it fails, getOrThrow stops the import
            // before any request is sent.
            val getProfileResult = getProfile().getOrThrow()
            val importRequest =
                reservationImportMapper.toImportRequest(
                    profile = getProfileResult,
                    confirmationNumber = confirmationNumber,
                    notify = notify,
                )

            val importResponse =
                api.importReservation(
                    lastName = lastName,
                    importReservationRequestBody = importRequest,
                )

            if (!importResponse.isSuccessful) {
                // Unlike cancel and assign, this raises a plain HttpException instead of going
                // through errorMapper.
                throw HttpException(importResponse)
            }
        }

    private suspend fun getStoredReservationDetails(code: String): TResult<ReservationDetails> =
        TResult.safeRunAsync {
            // A cache miss throws here instead of returning null, so the stored path gives no
            // empty details.
            cache.getDetails(code)!!
        }

    private suspend fun getRemoteReservationDetails(
        reservationResponse: ReservationDetailsEntity,
        hotelResult: HotelDetails,
        cacheResponse: Reservation?,
    ): TResult<ReservationDetails> =
        TResult.safeRunAsync {
            reservationDetailsMapper.map(reservationResponse, hotelResult, cacheResponse)
        }
            .onFailure { errorMapper.mapError(it) }

    private suspend fun getStoredReservationOverviews(): TResult<List<ReservationOverview>> =
        TResult.safeRunAsync {
            // Same as for details: a missing cached overview list throws instead of returning
            // null.
            cache.getOverviews()!!
        }

    private suspend fun getRemoteReservationOverviews(): TResult<List<ReservationOverview>> =
        withContext(Dispatchers.IO) {
            // Both lookups start together on the IO dispatcher, so the wait is the slower of the
            // two, not their sum.
            val overviewsDeferred = async { cache.getOverviews() }
            val hotelsDeferred = async { getHotels.fetchAll() }

            // Both awaits happen inside this block, so an exception from either lookup is thrown
            // here during mapping.
            TResult.safeRunAsync {
                reservationOverviewMapper.mapReservation(
                    bookings = overviewsDeferred.await(),
                    hotels = hotelsDeferred.await(),
                )
            }
        }.onFailure { errorMapper.mapError(it) }

    override suspend fun replacePrimaryGuest(
        reservationCode: String,
        guest: PostGuestData,
    ): TResult<Unit> =
        TResult.safeRunAsync {
            val role = guestRoleName(guest.guestType, guest.notify)
            val body = postGuestRequestMapper.toSimpleGuestRequest(guest)
            api.replacePrimaryGuest(reservationCode, role, body)
        }

    override suspend fun setItalyTaxId(data: ItalyTaxIdData): TResult<Unit> =
        TResult.safeRunAsync {
            val body = postGuestRequestMapper.toGuestRequest(data)
            // No role is passed, so the call uses the default for that parameter.
            api.replacePrimaryGuest(data.reservationCode, body = body)
        }

    override suspend fun replaceSecondaryGuest(
        reservationCode: String,
        guest: PostGuestData,
    ): TResult<Unit> =
        TResult.safeRunAsync {
            val role = guestRoleName(guest.guestType, guest.notify)
            val body = postGuestRequestMapper.toSimpleGuestRequest(guest)
            api.replaceAdditionalGuest(reservationCode, role = role, body = body)
        }

    override suspend fun getReservationDetails(
        reservationCode: String,
        strategy: CachingStrategy,
    ): TResult<ReservationDetails> =
        reservationMutex.withLock {
            TResult.safeRunAsync {
                // The stored lambda reads only the cache. The remote lambda makes two sequential
                // network calls.
                strategy.resolve(
                    { getStoredReservationDetails(reservationCode) },
                    {
                        val reservationResponse = api.getReservation(reservationId = reservationCode)
                        val hotelResult =
                            getHotel.fetchByIata(reservationResponse.extraData.stayDetails.hotelId).getOrThrow()
                        // Null is passed as the cached reservation, so the mapper gets no prior
                        // cached data on this path.
                        getRemoteReservationDetails(reservationResponse, hotelResult, null)
                    },
                ).getOrThrow()
            }
        }

    /**
     * Resumes with the value of whichever deferred completes first. The others keep running and
     * are not cancelled.
     */
    suspend fun <T> List<Deferred<T>>.selectFirst(): T =
        select {
            for (deferred in this@selectFirst) {
                deferred.onAwait { it }
            }
        }

    suspend fun <T> awaitFirst(deferreds: Array<out Deferred<T>>): T {
        val completed =
            coroutineScope {
                async { deferreds.toList().selectFirst() }
            }
        return completed.await()
    }
}
