/*
 * Builds the home-screen scenario for the most relevant reservation and streams each intermediate
 * state to observers. getConvenienceData fetches the profile and overviews, picks a reservation
 * state and seeds a skeleton into the shared display field. It then launches concurrent block
 * loaders on the IO dispatcher, and each loader hands its result to updateDisplay, which merges it
 * under a mutex and emits the new scenario. After every loader finishes, cleanLoadingStates drops
 * units still marked loading and analytics are sent. City, detail and scenario events go out on
 * separate shared flows that have no replay, so collectors must subscribe before a load starts to
 * see its emissions.
 */
package app.convenience.flow

import app.analytics2.AnalyticsTracker
import app.analytics2.HomeTracker
import app.checkin.step.CheckinData
import app.checkin3.CheckinStatesProvider
import app.checkin4.Reservation
import app.checkin4.ReservationDetails
import app.checkin4.ReservationOverview
import app.config.AppConstantKeysUseCase
import app.charge.CanChargeToRoom
import app.convenience.mapper.ConvenienceTelriNorDisplayMapper
import app.convenience.mapper.ConvenienceHeaderCardDisplayMapper
import app.convenience.mapper.ConvenienceHeaderDisplayMapper
import app.convenience.mapper.ConvenienceMembershipIdDisplayMapper
import app.convenience.mapper2.ConvenienceAlertMapper
import app.convenience.mapper2.ConvenienceCheckinElteRexDisplayMapper
import app.convenience.mapper2.ConvenienceCheckoutElteRexDisplayMapper
import app.convenience.mapper2.ConvenienceHotelBlockDisplayMapper
import app.convenience.mapper2.ConvenienceInfoSlipDisplayMapper
import app.convenience.mapper2.ConvenienceLinkBlockDisplayMapper
import app.convenience.mapper2.ConvenienceRoomControlBlockDisplayMapper
import app.convenience.model.ConvenienceStateDetails
import app.convenience.model.ReservationState
import app.convenience.skeleton.ConvenienceSkeletonScenarioDisplayProvider
import app.convenience.usecase.GetHotelBlockCysaVex
import app.convenience.usecase.GetMostRelevantReservationState
import app.convenience2.ConvenienceTelriNorDisplay as TelriNorDisplay
import app.convenience2.BookingCardDisplay
import app.convenience2.ConvenienceData
import app.convenience2.ConvenienceHeaderDisplay
import app.convenience2.ConvenienceElteRexDisplay
import app.convenience2.ConvenienceViewState
import app.convenience2.MembershipIdDisplay
import app.convenience2.clearIfLoading
import app.convenience3.ConvenienceAlertBlockDisplay
import app.convenience3.ConvenienceBlock
import app.convenience3.ConvenienceDisplay
import app.convenience3.ConvenienceHotelBlockDisplay
import app.convenience3.ConvenienceLinkBlockDisplay
import app.convenience3.ConvenienceRoomControlBlockDisplay
import app.convenience3.ConveniencePromoBannerDisplay
import profile2.GetProfile
import profile2.ProfileSection
import app.promotion3.AvailableExtraPromotionTypes
import app.promotion3.GetPromotionBanners
import app.dalromex.AbBreakfastBannerOnTop
import app.reservation.store.ReservationDetailsSource
import app.reservation.store.ReservationStore
import app.reservation.usecase.DidStartCheckoutRecently
import app.reservation.usecase2.GetReservationDetails
import app.reservation.usecase2.GetReservationOverviews
import checkin.CheckinStatusUseCase
import cache.CachingStrategy
import app.feedback.usecase.MobileKeyUseCase
import app.logger.Logger as AppLogger
import app.tresult.TResult
import app.tresult.getOrNull
import voucher2.GetVouchers
import food.beverage.TorbeRoRecentOrdersUseCase
import app.city.City
import com.ralretia.app.domain.reservation.model.keep.started
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * getConvenienceData passes this repository itself to block objects such as LinksBlock and
 * BannerBlockLoader, alongside the dependencies it uses directly.
 */
class ConvenienceFlowPresentationRepository(
    private val getReservationOverviews: GetReservationOverviews,
    private val getReservationDetails: GetReservationDetails,
    private val getMostRelevantReservationState: GetMostRelevantReservationState,
    internal val torbeRoRecentOrders: TorbeRoRecentOrdersUseCase,
    internal val vouchers: GetVouchers,
    internal val promotionBanners: GetPromotionBanners,
    internal val valbeMex: AvailableExtraPromotionTypes,
    private val convenienceRepository: ReservationDetailsSource,
    private val alertRepository: ReservationStore,
    private val getHotelBlockCysaVex: GetHotelBlockCysaVex,
    private val skeletonProvider: ConvenienceSkeletonScenarioDisplayProvider,
    private val headerDisplayMapper: ConvenienceHeaderDisplayMapper,
    private val roomControlDisplayMapper: ConvenienceRoomControlBlockDisplayMapper,
    private val hotelDisplayMapper: ConvenienceHotelBlockDisplayMapper,
    private val alertDisplayMapper: ConvenienceAlertMapper,
    private val headerCardDisplayMapper: ConvenienceHeaderCardDisplayMapper,
    internal val linkDisplayMapper: ConvenienceLinkBlockDisplayMapper,
    internal val infoSlipDisplayMapper: ConvenienceInfoSlipDisplayMapper,
    internal val checkinElteRexDisplayMapper: ConvenienceCheckinElteRexDisplayMapper,
    private val checkoutElteRexDisplayMapper: ConvenienceCheckoutElteRexDisplayMapper,
    internal val membershipIdDisplayMapper: ConvenienceMembershipIdDisplayMapper,
    private val telriNorDisplayMapper: ConvenienceTelriNorDisplayMapper,
    internal val savedStates: CheckinStatesProvider,
    internal val ixmeRenStepMapper: CheckinData,
    private val getProfile: GetProfile,
    internal val appConfigConstants: AppConstantKeysUseCase,
    internal val canChargeToRoom: CanChargeToRoom,
    private val tracker: HomeTracker,
    internal val breakfastOnTop: AbBreakfastBannerOnTop,
    internal val oblanorConstantKeys: CheckinStatusUseCase,
    internal val elteRexForm: MobileKeyUseCase,
    private val convenienceTracker: AnalyticsTracker,
    private val didStartCheckout: DidStartCheckoutRecently
) {

    // Guards the read-modify-write of display in updateDisplay and cleanLoadingStates, so loaders
    // finishing at the same moment cannot overwrite each other's merged fields.
    private val mutex = Mutex()
    // The latest merged scenario. It is null until getConvenienceData seeds it with a skeleton,
    // and loadDisplay reads it to build the next skeleton.
    private var display: ConvenienceViewState.Scenario? = null

    // With no replay and one extra buffer slot, an emit with no subscribers is dropped. With a
    // slow subscriber, a second emit suspends until the first is collected.
    internal val overviewEvents = MutableSharedFlow<ReservationDetails>(
        replay = 0,
        extraBufferCapacity = 1
    )

    // Fed by hotelBlockUpdater with the city of the hotel chosen for the hotel block.
    private val _cityEvents = MutableSharedFlow<City>(
        replay = 0,
        extraBufferCapacity = 1
    )
    // Every merged scenario is emitted here from inside the mutex, so a collector that lets the
    // buffer fill also holds up every other loader waiting for the lock.
    private val _updateEvents = MutableSharedFlow<ConvenienceViewState.Scenario>(
        replay = 0,
        extraBufferCapacity = 1
    )

    // Runs once all loaders have returned, so a block whose loader exited early does not stay as a
    // placeholder. List fields are filtered on isLoading; for example, content [links(loading),
    // hotel(loaded)] becomes [hotel].
    private suspend fun cleanLoadingStates() {
        // Mutex is not reentrant. Code that already holds this lock must not call updateDisplay
        // or cleanLoadingStates, or it will suspend forever.
        mutex.withLock {
            // The header's own info slips are filtered as well; a header with null data stays
            // null.
            val updatedDisplay = display?.let {
                it.copy(
                    header = it.header.clearIfLoading().let { header ->
                        header.copy(
                            data = header.data?.copy(
                                infoSlips = header.data.infoSlips.copy(
                                    infoSlips = header.data.infoSlips.infoSlips.filter { displayUnit -> !displayUnit.isLoading }
                                )
                            )
                        )
                    },
                    roomControls = it.roomControls.clearIfLoading(),
                    alerts = it.alerts.copy(items = it.alerts.items.filter { displayUnit -> !displayUnit.isLoading }),
                    content = it.content.filter { blockUnit -> !blockUnit.isLoading },
                    infoSlipData = it.infoSlipData.copy(infoSlips = it.infoSlipData.infoSlips.filter { displayUnit -> !displayUnit.isLoading }),
                    roomNumber = it.roomNumber.clearIfLoading(),
                    telriNor = it.telriNor.clearIfLoading()
                )
            }
            // The cleaned scenario is stored and emitted even when no unit was loading, so
            // observers always get a final state.
            display = updatedDisplay
            _updateEvents.emit(updatedDisplay!!)
            AppLogger.log("updateDisplay cleaned loading states")
        }
    }

    // The only caller passes true, so the skeleton provider builds the placeholder from the
    // current display, which is null on the first load. With false, an existing display is reused
    // as is.
    private suspend fun loadDisplay(initialLoading: Boolean): ConvenienceViewState.Scenario =
        if (initialLoading) skeletonProvider.provideState(display).placeholderData else {
            display ?: skeletonProvider.provideState(null).placeholderData
        }

    // Only an IN_HOUSE state with a non-null reservation asks the mapper. Every other case,
    // including a null from the mapper, yields ConvenienceData(null, false, false).
    internal suspend fun getRoomControls(
        state: ReservationState,
        reservation: Reservation?,
        roomNumber: String?
    ): ConvenienceData<ConvenienceRoomControlBlockDisplay> =
        reservation?.let {
            when (state) {
                ReservationState.IN_HOUSE -> roomControlDisplayMapper.map(reservation, roomNumber)
                else -> null
            }
        } ?: ConvenienceData(null, false, false)

    // A null argument keeps the current value of that field. Only non-null arguments replace
    // anything. Info slips and extras share one slot: isSlideShowOn (hasInfoslipExtras for the
    // extras) says whether they go into the header.
    internal suspend fun updateDisplay(
        header: ConvenienceData<ConvenienceHeaderDisplay>? = null,
        elterex: ConvenienceData<ConvenienceElteRexDisplay>? = null,
        headerCard: ConvenienceData<BookingCardDisplay>? = null,
        roomControlsDisplay: ConvenienceData<ConvenienceRoomControlBlockDisplay>? = null,
        alert: ConvenienceAlertBlockDisplay? = null,
        infoSlip: List<ConvenienceData<ConvenienceDisplay>>? = null,
        isSlideShowOn: Boolean? = null,
        infoSlipExtrasDisplay: List<ConvenienceData<ConvenienceDisplay>>? = null,
        hasInfoslipExtras: Boolean? = null,
        hotelBlock: ConvenienceData<ConvenienceBlock>? = null,
        links: ConvenienceData<ConvenienceBlock>? = null,
        membershipIdSheetDisplay: MembershipIdDisplay? = null,
        telriNor: ConvenienceData<TelriNorDisplay>? = null
    ) {
        // When both forms are given, the info-slip argument and its flag win over the extras. For
        // example, isSlideShowOn = null with hasInfoslipExtras = false gives fetchInfoSlips =
        // false.
        val infoSlips = infoSlip ?: infoSlipExtrasDisplay
        val fetchInfoSlips = isSlideShowOn ?: hasInfoslipExtras
        // All merging reads display inside the lock, so each call builds on the result of the
        // previous one.
        mutex.withLock {
            display?.let {
                // A new header replaces the whole header unit; the header card comes from
                // headerCard if given, otherwise from the chosen header's data.
                val updatedHeader = header ?: it.header
                val headerData = updatedHeader.data
                val cardHeader = headerCard ?: headerData?.header

                // With fetchInfoSlips set the info slips are shown in the header and the scenario list
                // is emptied; when it is false, the other way round. A null keeps the header's slips.
                val headerInfoSlips =
                    if (fetchInfoSlips == true) {
                        // Merges the previous header's slips, not those of a newly passed header,
                        // with the incoming list.
                        infoSlipDisplayMapper.mapBlock(it.header.data?.infoSlips?.infoSlips.orEmpty(), infoSlips)
                    } else if (fetchInfoSlips == null) {
                        null
                    } else {
                        // False empties the header's slips; the incoming slips go to the scenario
                        // list below instead.
                        infoSlipDisplayMapper.mapBlock(emptyList(), emptyList())
                    }

                // Each new links or hotel block first removes every block of the same data type,
                // so repeated loads replace the block instead of adding a duplicate.
                val updatedContent = it.content.toMutableList().apply {
                    links?.let {
                        removeAll { block -> block.data is ConvenienceLinkBlockDisplay }
                        add(links)
                    }
                    hotelBlock?.let {
                        removeAll { block -> block.data is ConvenienceHotelBlockDisplay }
                        add(hotelBlock)
                    }
                    // Link blocks come before the hotel block, whatever order they arrived in.
                    sortWith(KindComparator())
                }

                // When fetchInfoSlips is null or false, the scenario list is remapped from its
                // current slips and the incoming ones. This runs on every call, with a null
                // incoming list when no slips were passed.
                val displayInfoSlips =
                    if (fetchInfoSlips != true) {
                        infoSlipDisplayMapper.mapBlock(it.infoSlipData.infoSlips, infoSlips)
                    } else {
                        infoSlipDisplayMapper.mapBlock(emptyList(), emptyList())
                    }

                // Header slips fall back to the previous header's slips before the new header's.
                // So a new header carrying slips X, with no flag, over an old header holding Y
                // keeps Y. If the chosen header has null data, the header data stays null and
                // cardHeader is dropped.
                val updatedDisplay = it.copy(
                    header = updatedHeader.copy(
                        data = headerData?.copy(
                            header = cardHeader ?: headerData.header,
                            infoSlips = headerInfoSlips ?: it.header.data?.infoSlips ?: headerData.infoSlips
                        )
                    ),
                    elteRex = elterex ?: it.elteRex,
                    roomControls = roomControlsDisplay ?: it.roomControls,
                    alerts = alert ?: it.alerts,
                    content = updatedContent,
                    membershipId = membershipIdSheetDisplay ?: it.membershipId,
                    refreshData = it.refreshData,
                    infoSlipData = displayInfoSlips,
                    telriNor = telriNor ?: it.telriNor
                )

                // Stored before the emit below, so cleanLoadingStates and later merges see this
                // result.
                display = updatedDisplay
            }
            // Emitting while the lock is held keeps emissions in the same order as the merges.
            _updateEvents.emit(display!!)
        }
    }

    // Fetches the reservation's details with the caller's strategy and hands them to the overview
    // collectors. A failed fetch gives null, so the loaders that need details skip their block.
    private suspend fun reservationLoader(
        reservation: Reservation,
        fetchStrategy: CachingStrategy
    ): ReservationDetails? =
        getReservationDetails.getReservationDetails(reservation.identifier, fetchStrategy).getOrNull()
            ?.also { DetailsEmitter(this)(it) }

    // Gives the shared details deferred a null result for states that have no details, so
    // dependent loaders treat it like a failed fetch.
    private fun noopBlock(): ReservationDetails? = null

    // The hotel block shows the hotel that GetHotelBlockCysaVex picks; its city goes to the city
    // collectors. No hotel, or a failed content fetch, leaves the block to be cleaned up.
    private suspend fun hotelBlockUpdater(
        reservation: Reservation?,
        reservationState: ReservationState
    ) {
        // The city is emitted before the content fetch, so city collectors get it even when the
        // hotel content fails.
        val hotel = getHotelBlockCysaVex.getCysaVex(reservation) ?: return
        _cityEvents.emit(hotel.city)
        // A failed content fetch returns without touching the hotel block, leaving any loading
        // unit for cleanLoadingStates.
        val hotelInfo = convenienceRepository.fetchReservationDetails(hotel, reservation, reservationState).getOrNull() ?: return
        updateDisplay(hotelBlock = hotelDisplayMapper.map(hotelInfo, hotel))
        AppLogger.log("updateDisplay hotel block")
    }

    // Looks for changes across the reservations of all overviews. It always calls updateDisplay,
    // so the alert block is replaced on every load, even by an empty result.
    private suspend fun alertsBlockUpdater(
        reservation: Reservation?,
        overviews: List<ReservationOverview>,
        reservationState: ReservationState
    ) {
        // Receives the flattened reservations of every overview, not only the chosen one.
        val alerts = alertRepository.calculateReservationChanges(
            reservation,
            overviews.flatMap { it.reservations },
            reservationState
        )
        updateDisplay(alert = alertDisplayMapper.map(alerts))
        AppLogger.log("updateDisplay alerts")
    }

    // The check-in button reads "finish" once any check-in step has been saved for the stay.
    private suspend fun headerCardUpdater(
        details: Deferred<ReservationDetails?>,
        reservationState: ReservationState
    ) {
        // The same deferred is awaited by several loaders, so the details are fetched at most once
        // per load.
        val reservationDetails = details.await()
        // The comparison with true makes null details, or no saved states, count as not started.
        val didStartCheckin = reservationDetails?.let {
            savedStates.getCheckinStates(it.reservation.identifier)?.started()
        } == true
        updateDisplay(headerCard = headerCardDisplayMapper.map(reservationState, reservationDetails, didStartCheckin))
        AppLogger.log("updateDisplay header card")
    }

    // Checkout feedback is asked only after a checkout was started recently, with the form that
    // the checkout key names.
    private suspend fun elterexUpdater(details: Deferred<ReservationDetails?>) {
        // Each step returns early without an update, so the elterex field keeps its skeleton value
        // until cleanLoadingStates runs.
        val reservationDetails = details.await() ?: return
        if (!didStartCheckout(reservationDetails.reservation)) return
        val formKey = oblanorConstantKeys().getOrNull()?.oblanorElterexCheckoutKey ?: return
        val form = elteRexForm.execute(formKey).getOrNull() ?: return
        updateDisplay(elterex = checkoutElteRexDisplayMapper.map(form, reservationDetails.reservation.identifier))
        AppLogger.log("updateDisplay checkout elterex")
    }

    // The book-again tile lists the hotels of past stays; with none, no tile is shown.
    private suspend fun itemsBlockLoader(overviews: List<ReservationOverview>) {
        // A null mapping skips the update rather than clearing the tile.
        val telriNor = telriNorDisplayMapper.mapOverview(overviews.flatMap { it.reservations }) ?: return
        updateDisplay(telriNor = telriNor)
        AppLogger.log("updateDisplay book again")
    }

    // Returns success whenever the code reaches the end; failed fetches along the way degrade to
    // null or empty values instead of a Failure.
    suspend fun getConvenienceData(
        fetchStrategy: CachingStrategy,
        device: Map<String, String>?
    ): TResult<Unit> = withContext(Dispatchers.IO) {
        // Fetched before anything else; a failure gives null, so the header is mapped with a null
        // first name and subscription flag.
        val userProfileAsync =
            getProfile(fetchStrategy, arrayOf(ProfileSection.SUBSCRIPTION)).getOrNull()
        // A failed overview fetch becomes an empty list, which the state picker and the alert and
        // book-again loaders then receive.
        val overviewsResult = getReservationOverviews.fetchOverviews(fetchStrategy).getOrNull() ?: emptyList()
        // A failed state lookup falls back to FALLBACK with no reservation, which skips details,
        // room controls and every detail-based block.
        val (reservationState, reservation) = when (val state = getMostRelevantReservationState(overviewsResult)) {
            is TResult.Failure -> ReservationState.FALLBACK to null
            is TResult.Success -> state.value
        }

        // Set before any loader starts, so every later merge lands on the fresh skeleton instead
        // of the previous load's scenario.
        val displayLoaded = loadDisplay(true)
        display = displayLoaded
        // If the skeleton has no header card, a ConvenienceData(null, true) is passed in its
        // place.
        display?.let {
            headerDisplayMapper.progressiveMap(
                it.header.data?.header ?: ConvenienceData(null, true),
                it.infoSlipData,
                userProfileAsync?.firstName,
                userProfileAsync?.hasRalreTiaSubscription
            ).let { header ->
                updateDisplay(
                    header = header
                )
            }
        }
        AppLogger.log("updatedDisplay header")

        // Started early because LinksBlock awaits it.
        val appConstantKeysDef = async { ConstantsLoader(this@ConvenienceFlowPresentationRepository)() }

        // Details are fetched only for IN_HOUSE, PRE_STAY and AFTER_STAY with a reservation; for
        // example, FALLBACK, or PRE_STAY with a null reservation, gets a null deferred result.
        val reservationDetails: Deferred<ReservationDetails?> = when {
            // The caller's caching strategy also applies to the details fetch.
            reservation != null && (reservationState == ReservationState.IN_HOUSE || reservationState == ReservationState.PRE_STAY || reservationState == ReservationState.AFTER_STAY) -> async {
                reservationLoader(
                    reservation = reservation,
                    fetchStrategy = fetchStrategy
                )
            }
            else -> async {
                noopBlock()
            }
        }

        // One check shared by the links and banner loaders.
        val canChargeToRoomDef = async { ChargeToRoomCheck(reservationDetails, this@ConvenienceFlowPresentationRepository)() }

        // From here on, all loaders run concurrently and call updateDisplay in whatever order they
        // finish. Each touches its own field, and content is re-sorted on every merge.
        val cysaVexAsync = async { hotelBlockUpdater(reservation, reservationState) }

        val alertsBlockAsync = async { alertsBlockUpdater(reservation, overviewsResult, reservationState) }

        val headerCardBlockAsync = async { headerCardUpdater(reservationDetails, reservationState) }

        val elteRexAsync = async { elterexUpdater(reservationDetails) }

        val checkinFeedbackAsync = async {
            CheckinElterexBlock(reservationDetails, this@ConvenienceFlowPresentationRepository).invoke()
        }

        val roomControlsAsync = async {
            RoomControlsBlock(reservationDetails, this@ConvenienceFlowPresentationRepository, reservationState).invoke()
        }

        val linkBlockAsync = async {
            LinksBlock(
                reservationDeferred = reservationDetails,
                appConstantsDeferred = appConstantKeysDef,
                canChargeToRoomDeferred = canChargeToRoomDef,
                repository = this@ConvenienceFlowPresentationRepository,
                state = reservationState,
                userProfile = userProfileAsync
            ).invoke()
        }

        val membershipIdAsync = async {
            MembershipIdBlock(userProfileAsync, this@ConvenienceFlowPresentationRepository).invoke()
        }

        val bannersAsync = async {
            BannerBlockLoader(
                details = reservationDetails,
                repository = this@ConvenienceFlowPresentationRepository,
                canChargeToRoom = canChargeToRoomDef,
                constants = device ?: emptyMap(),
                reservationState = reservationState
            ).invoke(this)
        }

        val recentOrdersAsync = async { itemsBlockLoader(overviewsResult) }

        // If any loader throws, awaitAll rethrows and the other children are cancelled, so cleanup
        // and tracking below are skipped. The constants and charge-to-room deferreds are not
        // listed, but withContext still waits for them.
        listOf(
            cysaVexAsync,
            alertsBlockAsync,
            headerCardBlockAsync,
            elteRexAsync,
            checkinFeedbackAsync,
            roomControlsAsync,
            linkBlockAsync,
            membershipIdAsync,
            bannersAsync,
            recentOrdersAsync
        ).awaitAll()

        // Only after every loader has returned, so no loading unit survives unless a loader set it
        // afterwards.
        cleanLoadingStates()

        // The deferred has already completed by now; this only reads its value.
        val reservationDetailsAsync = reservationDetails.await()

        // Tracks the reservation state, the chosen reservation, every overview reservation and the
        // details (null when not fetched).
        convenienceTracker.trackReservationState(
            ConvenienceStateDetails(
                reservationState = reservationState,
                reservation = reservation,
                reservations = overviewsResult.flatMap { it.reservations },
                reservationDetails = reservationDetailsAsync
            )
        )
        // Reports the tracking keys of all scenario info slips and the titles of the promo banners
        // among them. Both are null if display is null.
        tracker.trackHomeView(
            reservationState,
            display?.infoSlipData?.infoSlips?.mapNotNull { it.data?.trackingKey },
            display?.infoSlipData?.infoSlips?.mapNotNull { (it.data as? ConveniencePromoBannerDisplay)?.title }
        )

        // Errors inside loaders have either been absorbed into null results or have already thrown
        // before this line.
        TResult.success(Unit)
    }

    // Shares the city events without replay; a collector that subscribes after a load misses that
    // load's city.
    fun cityFlow(): Flow<City> = _cityEvents.asSharedFlow()

    // Observers get every intermediate scenario, from the skeleton to the cleaned result, but only
    // those emitted while they are subscribed.
    fun displayFlow(): Flow<ConvenienceViewState.Scenario> =
        _updateEvents.asSharedFlow()

    // Exposes overviewEvents read-only, with the same no-replay rule as the other flows.
    fun overviewFlow(): Flow<ReservationDetails> =
        overviewEvents.asSharedFlow()
}
