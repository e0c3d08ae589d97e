/*
 * Implements ReservationApi against a remote reservation service and reports every outcome as a
 * TResult instead of letting exceptions escape. Overviews and details are read through a
 * CachingStrategy that picks between the ReservationCache and a remote load, each under its own
 * Mutex, and successful remote loads are written back to the cache. A details load starts the
 * matching overview lookup and the details API call together, takes the hotel code from whichever
 * finishes first, fetches that hotel, and then maps all three together. Guest, room and extras
 * changes send one request each and turn non-success HTTP responses into errors, mostly through
 * errorMapper. The nested helper classes each wrap one step and reach back into the repository's
 * private members.
 */
package ralbelor.identityupload

import app.checkin4.AddReservationExtra
import app.checkin4.GuestType
import app.checkin4.ItalyTaxIdData
import app.checkin4.PostGuestData
import app.checkin4.RemoveReservationExtra
import app.checkin4.Reservation
import app.checkin4.ReservationDetails
import app.checkin4.ReservationExtra
import app.checkin4.ReservationOverview
import app.checkin4.ReservationRequest
import app.checkin4.SealedHelper
import app.checkin4.VciStatus
import app.common.extension.airportGroup
import app.common.extension.containsIgnoreCase
import app.common.result.ApiException
import app.common.result.ErrorCode
import app.factories.GetTime
import app.hotel2.HotelDetailsUseCase
import app.hotel2.HotelListUseCase
import app.hotel4.Hotel
import app.hotel4.HotelDetails
import app.reservation.api.ReservationApi
import app.reservation.usecase2.ReservationPreview
import app.tresult.TResult
import app.tresult.exceptionOrNull
import app.tresult.getOrThrow
import app.tresult.runCatching
import app.tresult.safeRunAsync
import cache.CachingStrategy
import cache.resolve
import com.ralretia.app.base_app.shared_data.ralbelor.model.BookingOverviewEntity
import com.ralretia.app.base_app.shared_data.ralbelor.model.ReservationDetailsEntity
import com.ralretia.app.base_app.shared_data.ralbelor.model.ReservationRoomItemEntity
import com.ralretia.app.base_app.shared_data.ralbelor.model.ReservationSearchResultsEntity
import com.ralretia.app.base_app.shared_data.ralbelor.model.ReservationServiceDataEntity
import com.ralretia.app.base_app.shared_data.ralbelor.model.ReservationServiceRequestBodyEntity
import com.ralretia.app.data.error.mapper.RalbelorHttpErrorMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.selects.select
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import app.logger.Logger
import profile2.GetProfile
import reservation.api.ReservationService
import reservation.api.ReservationServiceProvider
import reservation.mapper.GuestRequestMapper
import reservation.mapper.ImportRequestMapper
import reservation.mapper.ReservationDetailsMapper
import reservation.mapper.ReservationOverviewMapper
import reservation.mapper.ReservationSearchMapper
import reservation.mapper.ReservationServiceMapper
import reservation.mapper.VciStatusResolver
import retrofit2.HttpException
import retrofit2.Response

/**
 * Every dependency is supplied through the constructor. The service itself is taken from
 * apiProvider only when it is first used.
 */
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
     * Kotlin's lazy is synchronized by default, so getReservationService runs at most once, on the
     * first access to api.
     */
    private val api: ReservationService by lazy { apiProvider.getReservationService() }

    // Serialise cache-or-remote resolution of overviews and of details separately
    private val overviewMutex = Mutex()
    /**
     * This lock is held for a whole details load, and that load takes overviewMutex inside it, so
     * the two locks are always taken in that order. A kotlinx Mutex is not reentrant, so code
     * already holding one of these locks must not request the same lock again.
     */
    private val reservationMutex = Mutex()

    /**
     * Computes the notifyRoles value sent with guest requests. It returns null unless notify is
     * exactly true. For example, Guest with notify = true gives "secondaryGuest", Guest with
     * notify = null gives null, and a type other than PrimaryGuest or Guest gives null.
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

    /**
     * Each add or remove runs as its own request; the first failure in list order is returned.
     */
    override suspend fun addExtras(
        reservationCode: String,
        extras: List<SealedHelper>,
    ): TResult<Unit> =
        withContext(Dispatchers.IO) {
            // The current IO scope is passed in so that each extra's request runs as a child of it
            // and is awaited before withContext returns.
            EditExtrasAction(this@RalbelorReservationDataRepository, extras, reservationCode).invoke(ioScope = this)
        }

    override suspend fun postGuest(
        reservationCode: String,
        guest: PostGuestData,
    ): TResult<Unit> =
        verified {
            // The role and the body come from the same guest data. A null role means no one is
            // notified.
            val role = guestRoleName(guest.guestType, guest.notify)
            val body = postGuestRequestMapper.toSimpleGuestRequest(guest)
            api.addAdditionalGuest(reservationCode, role, body)
        }

    override suspend fun cancelReservation(reservationCode: String): TResult<Unit> =
        TResult.safeRunAsync {
            // This check is written out here rather than through verified. Exceptions thrown by
            // the call and by mapError both end up as a Failure from safeRunAsync.
            val cancelResponse = api.cancelReservation(reservationCode = reservationCode)
            if (!cancelResponse.isSuccessful) {
                throw errorMapper.mapError(cancelResponse)
            }
        }

    override suspend fun getAssignedRoomStatus(reservationCode: String): TResult<VciStatus> {
        val reservationRoomResult =
            TResult.safeRunAsync {
                api.getReservationRoom(reservationCode)
            }

        // A transport failure is returned as it is. Only a fetched room reaches the status
        // resolver.
        if (reservationRoomResult is TResult.Failure) {
            return reservationRoomResult
        }

        return TResult.runCatching {
            // getOrThrow cannot throw here because Failure was handled above. An exception from
            // the resolver becomes a Failure through runCatching.
            reservationRoomStatusMapper.resolveVciStatus(reservationRoomResult.getOrThrow(), false)
        }
    }

    override fun clearCache() {
        cache.clear()
    }

    override suspend fun deleteGuest(reservationCode: String): TResult<Unit> =
        verified {
            api.deleteAdditionalGuest(reservationCode)
        }

    override suspend fun getReservationItems(reservationDetails: ReservationDetails): TResult<List<ReservationExtra>> {
        val reservationServiceResponseResult =
            TResult.safeRunAsync {
                // Offers are requested by the reservation's identifier ID, not by a confirmation
                // code.
                api.getServiceOffers(reservationDetails.reservation.identifier.ID)
            }

        if (reservationServiceResponseResult is TResult.Failure) {
            return reservationServiceResponseResult
        }

        return TResult.safeRunAsync {
            // AvailableExtrasMapper treats HTTP 204 as "no extras" and any other non-success
            // status as an HttpException, which safeRunAsync turns into a Failure.
            AvailableExtrasMapper(reservationServiceResponseResult, this, reservationDetails).invoke()
        }
    }

    override suspend fun getPreview(request: ReservationRequest): TResult<ReservationPreview?> {
        val reservationListResponseResult =
            TResult.safeRunAsync {
                // The search uses both the confirmation number and the last name. The mapper then
                // keeps only the first preview that is found.
                api.searchReservations(
                    query = request.confirmationNumber,
                    lastName = request.lastName,
                )
            }

        if (reservationListResponseResult is TResult.Failure) {
            return reservationListResponseResult
        }

        return TResult.safeRunAsync {
            ReservationImportPreviewMapper(reservationListResponseResult, this).invoke()
        }
    }

    override suspend fun getOverviews(strategy: CachingStrategy): TResult<List<ReservationOverview>> =
        overviewMutex.withLock {
            // The wrapper objects let the strategy's lambdas reach the private stored and remote
            // loaders.
            strategy.resolve(
                { StoredOverviewsFunction(this@RalbelorReservationDataRepository).invoke() },
                { RemoteOverviewsFunction(this@RalbelorReservationDataRepository).invoke() },
            )
        }

    override suspend fun unassignRoom(reservationCode: String): TResult<Unit> =
        // The reservation service has no call that takes a room back.
        TResult.Failure(UnsupportedOperationException())

    override suspend fun updateRoomNumber(
        confirmationNumber: String,
        roomNumber: String,
    ): TResult<Unit> {
        val assignRoomResult =
            TResult.safeRunAsync {
                api.assignRoom(confirmationNumber, roomNumber)
            }

        if (assignRoomResult is TResult.Failure) {
            return assignRoomResult
        }

        return TResult.runCatching {
            val assignRoomResponse = assignRoomResult.getOrThrow()
            // A non-success response is turned into an error through errorMapper and then caught
            // by runCatching as a Failure.
            if (!assignRoomResponse.isSuccessful) {
                throw errorMapper.mapError(assignRoomResponse)
            }
        }
    }

    override suspend fun updateGuestRelation(
        id: String,
        lastName: String,
        claim: Boolean,
    ): TResult<Unit> =
        TResult.safeRunAsync {
            // A profile failure throws here and is caught by the enclosing safeRunAsync, so no
            // import request is sent.
            val getProfileResult = getProfile().getOrThrow()
            val importRequest =
                reservationImportMapper.toImportRequest(
                    profile = getProfileResult,
                    lastName = lastName,
                    additionalGuest = claim,
                )

            val importResponse =
                api.addReservationToProfile(
                    reservationCode = id,
                    requestBody = importRequest,
                )

            if (!importResponse.isSuccessful) {
                // Unlike the other calls, a non-success response is thrown as a plain
                // HttpException and is not passed through errorMapper.
                throw HttpException(importResponse)
            }
        }

    private suspend fun getStoredReservationDetails(code: String): TResult<ReservationDetails> =
        TResult.safeRunAsync {
            // A cache miss returns null, and the !! turns it into an exception, so the offline
            // branch reports a Failure instead of null details.
            cache.getDetails(code)!!
        }

    private suspend fun getRemoteReservationDetails(
        reservationResponse: ReservationDetailsEntity,
        hotelResult: HotelDetails,
        cacheResponse: Reservation,
    ): TResult<ReservationDetails> =
        TResult.safeRunAsync {
            // The mapper combines three inputs: the API details, the hotel, and the reservation
            // taken from the overviews.
            reservationDetailsMapper.map(reservationResponse, hotelResult, cacheResponse)
        }

    private suspend fun getStoredReservationOverviews(): TResult<List<ReservationOverview>> =
        TResult.safeRunAsync {
            // As with details, a missing cached list becomes a Failure.
            cache.getOverviews()!!
        }

    override suspend fun updateGuest(
        reservationCode: String,
        guest: PostGuestData,
    ): TResult<Unit> =
        verified {
            val role = guestRoleName(guest.guestType, guest.notify)
            val body = postGuestRequestMapper.toSimpleGuestRequest(guest)
            // Uses the same role and body as postGuest, but replaces the primary guest instead of
            // adding a guest.
            api.replacePrimaryGuest(reservationCode, role, body)
        }

    override suspend fun submitItalyTaxData(data: ItalyTaxIdData): TResult<Unit> =
        verified {
            val body = postGuestRequestMapper.toGuestRequest(data)
            // notifyRoles is not passed, so the service method's default applies. The body comes
            // from the tax data rather than the simple guest mapping.
            api.replacePrimaryGuest(data.reservationCode, requestBody = body)
        }

    override suspend fun removeGuest(
        reservationCode: String,
        guest: PostGuestData,
    ): TResult<Unit> =
        verified {
            val role = guestRoleName(guest.guestType, guest.notify)
            val body = postGuestRequestMapper.toSimpleGuestRequest(guest)
            // Sends the guest through replaceAdditionalGuest, with the role computed from the
            // guest type and notify flag.
            api.replaceAdditionalGuest(reservationCode, notifyRoles = role, requestBody = body)
        }

    /**
     * Runs the call and turns a non-success response into the mapped error.
     */
    private suspend fun verified(call: suspend () -> Response<*>): TResult<Unit> {
        // Exceptions thrown by the call, such as network errors, become a Failure here. An HTTP
        // error status still comes back as a Success that holds the response.
        val result: TResult<Response<*>> = TResult.safeRunAsync { call() }
        if (result is TResult.Failure) {
            return result
        }
        // ResultVerifier casts to Success, which is only valid because a Failure has already been
        // returned above.
        return TResult.runCatching { ResultVerifier(result, this).invoke() }
    }

    override suspend fun fetchReservationDetails(
        reservationCode: String,
        strategy: CachingStrategy,
    ): TResult<ReservationDetails> =
        reservationMutex.withLock {
            TResult.safeRunAsync {
                // The result is cached only when the load completes. If detailsFetch throws,
                // nothing is written and safeRunAsync returns the Failure.
                detailsFetch(strategy, reservationCode).also { details ->
                    ResultForwarder().invoke(details)
                }
            }
        }

    /**
     * Registers an onAwait clause for each deferred and returns the value of the first one to
     * complete. If that first one failed, its exception is rethrown. The other deferreds are left
     * running.
     */
    suspend fun <T> List<Deferred<T>>.selectFirst(): T =
        select {
            for (deferred in this@selectFirst) {
                deferred.onAwait { it }
            }
        }

    /**
     * coroutineScope waits for its async child before returning, so this simply yields the result
     * of selectFirst on the given deferreds.
     */
    suspend fun <T> awaitFirst(deferreds: Array<out Deferred<T>>): T {
        val completed =
            coroutineScope {
                async { deferreds.toList().selectFirst() }
            }
        return completed.await()
    }

    private suspend fun getRemoteReservationOverviews(): TResult<List<ReservationOverview>> {
        return coroutineScope {
            // The bookings and the hotel list are requested concurrently. Both loaders return a
            // TResult, so neither child throws on an ordinary fetch error.
            val deferredOverviews = async(start = CoroutineStart.DEFAULT) {
                OverviewsFetchCoroutine().invoke(scope = this)
            }
            val deferredHotels = async(start = CoroutineStart.DEFAULT) {
                HotelsFetchCoroutine().invoke(scope = this)
            }
            // A bookings or hotel failure is rethrown inside FetchOverviewsCoroutine and caught
            // here as a Failure.
            TResult.safeRunAsync {
                FetchOverviewsCoroutine(
                    deferredOverviews,
                    deferredHotels,
                    scope = this
                ).invoke()
            }
        }.also { result ->
            if (result is TResult.Success)
                // Only a successful list is written to the cache. A Failure leaves the cache
                // unchanged.
                ListForwarder().invoke(result.value)
        }
    }

    /**
     * Writes each details object it receives into the cache. It is called once the remote or
     * stored details have been resolved.
     */
    inner class  ResultForwarder  : (ReservationDetails)->Unit {

        override fun invoke(p1: ReservationDetails) {
            forward(p1)
        }

        fun forward(reservation: ReservationDetails) {
            cache.putDetails(reservation)
        }
    }

    /**
     * Replaces the cached overview list with the list it is given.
     */
    inner class ListForwarder: (List<ReservationOverview>)->Unit {
        override fun invoke(p1: List<ReservationOverview>) {
          forward(p1)
        }

        fun forward(list:List<ReservationOverview>){
            cache.putOverviews(list)
        }
    }

    /**
     * Combines the awaited bookings and hotels. The hotel list is awaited only after the bookings
     * have succeeded.
     */
    inner class FetchOverviewsCoroutine(private val deferredOverviews: Deferred<TResult<BookingOverviewEntity>>, private val deferredHotels: Deferred<TResult<List<Hotel>>>, private val scope: CoroutineScope){
        suspend operator fun invoke(): List<ReservationOverview> {
            // The when produces either the bookings Failure or the mapped result, and getOrThrow
            // turns either failure into an exception for the caller's safeRunAsync.
            return when(val overviewsResponse= deferredOverviews.await()){
                is TResult.Failure -> overviewsResponse
                is TResult.Success -> {
                        TResult.safeRunAsync {
                         val overviews = overviewsResponse.value
                        // A failed hotel list throws here, so the whole overview load fails
                        // instead of returning bookings without hotels.
                        val hotels = deferredHotels.await().getOrThrow()
                        // Bookings without reservations or with an unknown hotel are skipped.
                        overviews.bookings.mapNotNull { booking ->
                            booking.reservations.takeIf {
                                // Only a booking's first reservation is used to find its hotel. A
                                // booking with no reservations maps to null and is dropped.
                                it.isNotEmpty()
                            }?.first()?.let { reservation ->
                                reservationOverviewMapper.mapReservationOverview(booking,
                                    hotel = hotels.firstOrNull {
                                        // The first hotel whose code is contained, ignoring case,
                                        // in the reservation hotel code's airportGroup is used.
                                        reservation.hotelCode.airportGroup()
                                            .containsIgnoreCase(it.code, ignoreCase = true)
                                    } ?: run {
                                        // When no hotel matches, the code is logged and the
                                        // booking is left out of the list.
                                        Logger.AppLogger.warn("unknown hotelcode:" + reservation.hotelCode + " ")
                                        return@mapNotNull null
                                    },
                                    currentTime = getTime()
                                )
                            }
                        }
                    }
                }
            }.getOrThrow()

        }
    }

    inner class HotelsFetchCoroutine{
        suspend operator fun invoke(scope: CoroutineScope): TResult<List<Hotel>> {
            // Returns the hotel list result from the hotel use case as it is, whether it succeeded
            // or failed.
            return getHotels.fetchAll()
        }
    }

    inner class  OverviewsFetchCoroutine(){
        suspend operator fun invoke(scope: CoroutineScope): TResult<BookingOverviewEntity> {
            return TResult.safeRunAsync {
                    // An exception from getBookings becomes a Failure instead of cancelling the
                    // sibling hotel request.
                    api.getBookings()

             }
        }

    }

    inner class  ApiResultCoroutine(
        private val reservationId: String
    )  {
        suspend operator fun invoke(scope: CoroutineScope): ReservationDetailsEntity {
            // The call is not wrapped, so its exception fails the async that runs it and, through
            // it, the enclosing coroutineScope.
            return api.getReservationDetails(reservationCode = reservationId)
        }
    }

    private suspend fun detailsFetch(
        cachingStrategy: CachingStrategy,
        id: String
    ): ReservationDetails = withContext(Dispatchers.IO) {
        // Runs the whole details resolution on the IO dispatcher.
        detailsCoroutine(cachingStrategy, id)
    }

    private suspend fun detailsCoroutine(
        cachingStrategy: CachingStrategy,
        id: String
    ): ReservationDetails = coroutineScope {
        cachingStrategy.resolve(
            offline = { getStoredReservationDetails(id) },
            online = {
                // Started here so the overview loads alongside the API call; a failure here
                // cancels the whole scope.
                val deferredOverview = async { overviewFetch(cachingStrategy, id) }
                reservationDetailsCombiner(deferredOverview, id)
            }
        ).getOrThrow()
    }

    private suspend fun CoroutineScope.reservationDetailsCombiner(
        deferredOverview: Deferred<Reservation>,
        id: String
    ): TResult<ReservationDetails> {
        // Runs alongside the overview lookup that was started by the caller.
        val apiFetch = async { ApiResultCoroutine(id).invoke(scope = this) }

        // Both deferreds are typed as Any so that one select can race them. If whichever finishes
        // first failed, this call throws.
        val firstResult = awaitFirst(arrayOf<Deferred<Any>>(deferredOverview, apiFetch))

        val deferredHotel = async {
            // The hotel code comes from whichever source answered first
            val hotelCode = (firstResult as? Reservation)?.hotel?.code
                ?: (firstResult as? ReservationDetailsEntity)?.hotelCode
            // A missing code throws through the !!, and a failed hotel lookup throws through
            // getOrThrow. Either one fails the scope.
            getHotel.fetchDetails(hotelCode!!).getOrThrow()
        }

        // All three results are awaited before mapping, so the slower of the two original sources
        // still has to complete.
        return getRemoteReservationDetails(apiFetch.await(), deferredHotel.await(), deferredOverview.await())
    }

    /**
     * Resolves the overviews with the same strategy, and so also takes overviewMutex. It then
     * returns the reservation whose identifier ID equals id.
     */
    private suspend fun overviewFetch(cachingStrategy: CachingStrategy, id: String): Reservation =
        when (val result = getOverviews(cachingStrategy)) {
            is TResult.Failure -> result
            is TResult.Success -> TResult.runCatching {
                // Searches the reservations of every overview. For example, if A holds r1 and r2
                // and B holds r3, an id matching r3 returns r3. No match throws through the !!.
                result.value.flatMap(ReservationOverview::reservations).firstOrNull { it.identifier.ID == id }!!
            }
        }.getOrThrow()


    /**
     * Supplies the reservation service from its provider.
     */
    class ServiceClientSupplier(
        private val provider: ReservationServiceProvider
    ) : () -> ReservationService {
        // Asks the provider again on every call, unlike the lazily cached api.
        override fun invoke(): ReservationService {
            return provider.getReservationService()
        }
    }

    /**
     * Reference to getStoredReservationOverviews.
     */
    class StoredOverviewsFunction(
        private val service: RalbelorReservationDataRepository
    ) {
        suspend operator fun invoke(): TResult<List<ReservationOverview>> {
            // Delegates so that the caching strategy can call a private member from outside a
            // lambda body.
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
            // The remote load also updates the overview cache when it succeeds.
            return service.getRemoteReservationOverviews()
        }
    }

    /**
     * Throws the mapped error when the response was not successful.
     */
    class ResultVerifier(
        private val result: TResult<Response<*>>,
        private val service: RalbelorReservationDataRepository
    ) : () -> Unit {

        override fun invoke() {
            // Accepts only a Success. A Failure passed in would throw ClassCastException.
            val value = (result as TResult.Success<Response<*>>).value
            if (!value.isSuccessful) {
                throw service.errorMapper.mapError(value)
            }
        }

    }

    class AwaitAnyResult {

        suspend operator fun invoke(result: Any?): Any? {
            // Returns its argument unchanged.
            return result
        }
    }

    class AwaitFirstCompleted(
        private val service: RalbelorReservationDataRepository,
        private val overviews: Array<Deferred<TResult<List<ReservationOverview>>>>
    ) {
        suspend operator fun invoke(): TResult<List<ReservationOverview>> {
            // selectFirst is a member extension of the repository, so it is called inside
            // with(service). The first overview result to complete is returned.
            return with(service) { overviews.toList().selectFirst() }
        }
    }

    class AvailableExtrasMapper(
        private val result: TResult<Response<ReservationServiceDataEntity>>,
        private val service: RalbelorReservationDataRepository,
        private val details: ReservationDetails
    ) {
        suspend operator fun invoke(): List<ReservationExtra> {
            val response = (result as TResult.Success<Response<ReservationServiceDataEntity>>).value
            // 204 is checked before isSuccessful because it counts as successful but has no body
            // to map. For example, 204 gives an empty list, 500 throws HttpException, and 200 maps
            // the body.
            if (response.code() == 204) { // no extras
                return emptyList()
            } else if (!response.isSuccessful) {
                throw HttpException(response)
            }
            // A successful response other than 204 is expected to have a body. A null body throws
            // through the !!.
            return service.reservationServiceMapper.mapServices(response.body()!!, details)
        }
    }

    class EditExtrasAction(
        private val service: RalbelorReservationDataRepository,
        private val actions: List<SealedHelper>,
        private val reservationId: String
    ) {

        suspend operator fun invoke(ioScope: CoroutineScope): TResult<Unit> {
            // Every action is started at once in ioScope, and awaitAll waits for all of them, so
            // all requests are sent even after one fails. Requests that succeeded are not undone.
            actions.map { action ->
                ioScope.async { EditExtrasItemAction(service, action, reservationId).invoke() }
            }.awaitAll().find { result ->
                result.isFailure()
            }?.let {
                // The !! holds because only results that are failures reach this point.
                return TResult.failure(it.exceptionOrNull()!!)
            }
            return TResult.Success(Unit)
        }
    }

    class EditExtrasItemAction(
        val service: RalbelorReservationDataRepository,
        private val action: SealedHelper,
        private val reservationId: String
    ) {

        suspend operator fun invoke(): TResult<Response<Unit>> {
            // The when has no else branch, so as an expression it only compiles when these two
            // cases cover SealedHelper.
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

        suspend operator fun invoke(): TResult<Response<Unit>> {
            return TResult.safeRunAsync {
                // Removal is identified by extraId, and a non-success response is mapped by
                // errorMapper into a thrown error.
                service.api.deleteService(reservationId, action.extraId).also { response ->
                    if (!response.isSuccessful) {
                        throw service.errorMapper.mapError(response)
                    }
                }
            }
        }
    }

    class ExtrasBodyAction(
        private val service: RalbelorReservationDataRepository,
        private val reservationId: String,
        private val action: AddReservationExtra
    ) {

        suspend operator fun invoke(): TResult<Response<Unit>> {
            return TResult.safeRunAsync {
                // Adding sends the serviceId in a request body. Errors are handled the same way as
                // for removal.
                service.api.addServices(
                    reservationId,
                    ReservationServiceRequestBodyEntity(action.serviceId)
                ).also { response ->
                    if (!response.isSuccessful) {
                        throw service.errorMapper.mapError(response)
                    }
                }
            }
        }
    }

    class RoomItemMapper(
        private val result: TResult<ReservationRoomItemEntity>,
        private val service: RalbelorReservationDataRepository
    ) : () -> Any {

        /**
         * Casts to Success and resolves the status with the single-argument resolver. The result
         * is typed as Any.
         */
        override fun invoke(): Any {
            // Requires a Success result.
            return (result as TResult.Success<ReservationRoomItemEntity>).value.let { entity ->
                service.reservationRoomStatusMapper.resolveVciStatus(entity)
            }
        }
    }

    class ReservationImportPreviewMapper(
        private val result: TResult<Response<ReservationSearchResultsEntity>>,
        private val service: RalbelorReservationDataRepository
    ) {

        suspend operator fun invoke(): ReservationPreview {
            // The cast is valid because getPreview returns a Failure before building this mapper.
            val response = (result as TResult.Success<Response<ReservationSearchResultsEntity>>).value
            // Check if we got an error response
            if (!response.isSuccessful) {
                throw service.errorMapper.mapError(response)
            }
            // Check if data is present
            val searchResults = response.body()!!.takeIf {
                it.reservations.isNotEmpty()
            } ?: throw ApiException(ErrorCode.INVALID_REQUEST, "404")
            val previews = service.reservationSearchMapper.map(searchResults)
            // at least one role must be allowed
            return previews.first().apply {
                // A null flag counts as not allowed. For example, primary false and secondary null
                // throw IllegalArgumentException, which getPreview returns as a Failure.
                require(primaryRoleAllowed == true || secondaryRoleAllowed == true)
            }
        }
    }
}
