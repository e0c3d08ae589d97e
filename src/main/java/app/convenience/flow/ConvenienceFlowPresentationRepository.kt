package app.convenience.flow

import app.analytics2.AnalyticsTracker
import app.analytics2.HomeTracker
import app.checkin.step.CheckinStepResolver
import app.checkin3.CheckinStatesRepository
import app.checkin4.Reservation
import app.checkin4.ReservationDetails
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
import app.convenience2.TelriNorDisplay
import app.convenience2.BookingCardDisplay
import app.convenience2.ConvenienceData
import app.convenience2.ConvenienceHeaderDisplay
import app.convenience2.ConvenienceElteRexDisplay
import app.convenience2.ConvenienceViewState
import app.convenience2.MembershipIdDisplay
import app.convenience2.clearIfLoading
import app.convenience3.ConvenienceAlertBlockDisplay
import app.convenience3.ConvenienceBlock
import app.convenience3.ConvenienceBlockKind
import app.convenience3.ConvenienceRoomControlBlockDisplay
import app.convenience3.ConveniencePromoBannerDisplay
import app.convenience3.HotelOutletInfo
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
import app.feature.MobileKeyUseCase
import app.logger.Logger as AppLogger
import app.tresult.TResult
import app.tresult.getOrNull
import voucher2.GetVouchers
import food.beverage.TorbeRoRecentOrdersUseCase
import app.city.City
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class ConvenienceFlowPresentationRepository(
    private val getReservationOverviews: GetReservationOverviews,
    private val getReservationDetails: GetReservationDetails,
    private val getMostRelevantReservationState: GetMostRelevantReservationState,
    private val getTorbeRoRecentOrders: TorbeRoRecentOrdersUseCase,
    private val getVouchers: GetVouchers,
    private val getPromotionBanners: GetPromotionBanners,
    private val getAvailableExtraPromotionTypes: AvailableExtraPromotionTypes,
    private val convenienceRepository: ReservationDetailsSource,
    private val alertRepository: ReservationStore,
    private val getHotelBlockCysaVex: GetHotelBlockCysaVex,
    private val skeletonProvider: ConvenienceSkeletonScenarioDisplayProvider,
    private val headerDisplayMapper: ConvenienceHeaderDisplayMapper,
    private val roomControlDisplayMapper: ConvenienceRoomControlBlockDisplayMapper,
    private val hotelDisplayMapper: ConvenienceHotelBlockDisplayMapper,
    private val alertDisplayMapper: ConvenienceAlertMapper,
    private val headerCardDisplayMapper: ConvenienceHeaderCardDisplayMapper,
    private val linkDisplayMapper: ConvenienceLinkBlockDisplayMapper,
    private val infoSlipDisplayMapper: ConvenienceInfoSlipDisplayMapper,
    private val checkinElteRexDisplayMapper: ConvenienceCheckinElteRexDisplayMapper,
    private val checkoutElteRexDisplayMapper: ConvenienceCheckoutElteRexDisplayMapper,
    private val membershipIdDisplayMapper: ConvenienceMembershipIdDisplayMapper,
    private val telriNorDisplayMapper: ConvenienceTelriNorDisplayMapper,
    private val getSavedStates: CheckinStatesRepository,
    private val ixmeRenStepMapper: CheckinStepResolver,
    private val getProfile: GetProfile,
    private val getAppConfigConstants: AppConstantKeysUseCase,
    private val canChargeToRoom: CanChargeToRoom,
    private val tracker: HomeTracker,
    private val breakfastBannerOnTop: AbBreakfastBannerOnTop,
    private val getOblanorConstantKeys: CheckinStatusUseCase,
    private val getElteRexForm: MobileKeyUseCase,
    private val convenienceTracker: AnalyticsTracker,
    private val didStartCheckout: DidStartCheckoutRecently
) {

    private val mutex = Mutex()
    private var display: ConvenienceViewState.Scenario? = null

    // With replay 0, an event emitted while nobody is collecting is dropped. Collectors must
    // subscribe before getConvenienceData runs. The single buffer slot lets one emit complete
    // without waiting on a slow collector.
    private val _reservationEvents = MutableSharedFlow<ReservationDetails>(
        replay = 0,
        extraBufferCapacity = 1
    )

    private val _cityEvents = MutableSharedFlow<City>(
        replay = 0,
        extraBufferCapacity = 1
    )
    private val _updateEvents = MutableSharedFlow<ConvenienceViewState.Scenario>(
        replay = 0,
        extraBufferCapacity = 1
    )

    // Removes placeholders still marked as loading after all loaders have finished, so blocks
    // whose loader produced nothing disappear instead of spinning.
    private suspend fun cleanLoadingStates() {
        // Mutex is not reentrant. Code that already holds this lock, including the loaders that
        // receive it, must not call updateDisplay or cleanLoadingStates, or it will suspend
        // forever.
        mutex.withLock {
            val updatedDisplay = display?.let {
                it.copy(
                    header = it.header.clearIfLoading().copy(
                        data = it.header.data.copy(
                            infoSlips = it.header.data.infoSlips.copy(
                                infoSlips = it.header.data.infoSlips.infoSlips.filter { displayUnit -> !displayUnit.isLoading }
                            )
                        )
                    ),
                    roomControls = it.roomControls.clearIfLoading(),
                    alert = it.alert.copy(items = it.alert.items.filter { displayUnit -> !displayUnit.isLoading }),
                    content = it.content.filter { blockUnit -> !blockUnit.isLoading },
                    infoSlips = it.infoSlips.copy(infoSlips = it.infoSlips.infoSlips.filter { displayUnit -> !displayUnit.isLoading }),
                    reservationDisplayName = it.reservationDisplayName.clearIfLoading(),
                    telriNor = it.telriNor.clearIfLoading()
                )
            }
            display = updatedDisplay
            // Callers must set display first: a null display reaches this line as null and the
            // non-null assertion throws. getConvenienceData only calls this after its loaders
            // finish, once the skeleton has been stored.
            _updateEvents.emit(updatedDisplay!!)
            AppLogger.log("updateDisplay cleaned loading states")
        }
    }

    // With initialLoading the skeleton is rebuilt from the current display. Without it the current
    // display is reused, and a fresh skeleton is built only when none exists yet.
    private suspend fun loadDisplay(initialLoading: Boolean): ConvenienceViewState.Scenario =
        if (initialLoading) skeletonProvider.provideState(display).placeholderData else {
            display ?: skeletonProvider.provideState(null).placeholderData
        }

    // Room controls exist only for an in-house stay with a known reservation. Every other case,
    // and a null mapper result, yields ConvenienceData(null, false, false) rather than null.
    private suspend fun fetchRoomControls(
        reservationState: ReservationState,
        reservation: Reservation?,
        roomNumber: String?
    ): ConvenienceData<ConvenienceRoomControlBlockDisplay> =
        reservation?.let {
            when (reservationState) {
                ReservationState.IN_HOUSE -> roomControlDisplayMapper.map(reservation, roomNumber)
                else -> null
            }
        } ?: ConvenienceData(null, false, false)

    // A null argument keeps the current value of that field. Only non-null arguments replace
    // anything.
    private suspend fun updateDisplay(
        header: ConvenienceData<ConvenienceHeaderDisplay>? = null,
        elteRex: ConvenienceData<ConvenienceElteRexDisplay>? = null,
        headerCard: ConvenienceData<BookingCardDisplay>? = null,
        roomControls: ConvenienceData<ConvenienceRoomControlBlockDisplay>? = null,
        alert: ConvenienceAlertBlockDisplay? = null,
        infoSlips: List<ConvenienceData<HotelOutletInfo>>? = null,
        fetchInfoSlips: Boolean? = null,
        hotelBlock: ConvenienceData<ConvenienceBlock>? = null,
        linkBlock: ConvenienceData<ConvenienceBlock>? = null,
        membershipIdSheet: MembershipIdDisplay? = null,
        reservationDisplayName: ConvenienceData<String>? = null,
        telriNor: ConvenienceData<TelriNorDisplay>? = null
    ) {
        mutex.withLock {
            display?.let {
                val updatedHeader = header ?: it.header
                val cardHeader = headerCard ?: it.header.data.header

                // With fetchInfoSlips set the info slips are shown in the header and the scenario list
                // is emptied, otherwise the other way round.
                val headerInfoSlips =
                    if (fetchInfoSlips == true) {
                        infoSlipDisplayMapper.mapBlock(it.header.data.infoSlips.infoSlips, infoSlips)
                    } else {
                        infoSlipDisplayMapper.mapBlock(emptyList(), emptyList())
                    }

                // A new link or hotel block replaces every existing block of the same kind, so
                // each kind appears at most once after an update.
                val updatedContent = it.content.toMutableList().apply {
                    linkBlock?.let {
                        removeAll { block -> block.kind == ConvenienceBlockKind.LINKBLOCK }
                        add(linkBlock)
                    }
                    hotelBlock?.let {
                        removeAll { block -> block.kind == ConvenienceBlockKind.HOTEL }
                        add(hotelBlock)
                    }

                    // The content order is fixed by kind. For example, [VOUCHERBLOCK, ALERT] plus
                    // a new link block becomes [ALERT, LINKBLOCK, VOUCHERBLOCK]. The when is
                    // exhaustive, so a new block kind needs a rank here before this compiles.
                    sortBy { block ->
                        when (block.kind) {
                            ConvenienceBlockKind.ALERT -> 0
                            ConvenienceBlockKind.HOTEL -> 1
                            ConvenienceBlockKind.LINKBLOCK -> 2
                            ConvenienceBlockKind.GOOGLEREVIEWBLOCK -> 3
                            ConvenienceBlockKind.VOUCHERBLOCK -> 4
                        }
                    }
                }

                val displayInfoSlips =
                    if (fetchInfoSlips != true) {
                        infoSlipDisplayMapper.mapBlock(it.infoSlips.infoSlips, infoSlips)
                    } else {
                        infoSlipDisplayMapper.mapBlock(emptyList(), emptyList())
                    }

                val updatedDisplay = it.copy(
                    header = updatedHeader.copy(
                        data = updatedHeader.data.copy(
                            header = cardHeader,
                            infoSlips = headerInfoSlips
                        )
                    ),
                    elteRex = elteRex ?: it.elteRex,
                    roomControls = roomControls ?: it.roomControls,
                    alert = alert ?: it.alert,
                    content = updatedContent,
                    membershipId = membershipIdSheet ?: it.membershipId,
                    refreshData = it.refreshData,
                    infoSlips = displayInfoSlips,
                    reservationDisplayName = reservationDisplayName ?: it.reservationDisplayName,
                    telriNor = telriNor ?: it.telriNor
                )

                display = updatedDisplay
            }
            // The current scenario is emitted even when every argument is null. This lets a caller
            // re-publish state, and the emit happens before the lock is released.
            _updateEvents.emit(display!!)
        }
    }

    // Runs on the IO dispatcher. A failed loader's exception cancels its sibling loaders and
    // propagates out of this call, so success is the only TResult ever returned.
    suspend fun getConvenienceData(
        fetchStrategy: CachingStrategy,
        device: Map<String, String>?
    ): TResult<Unit> = withContext(Dispatchers.IO) {
        // A failed profile fetch becomes null, so the header gets no first name or subscription
        // flag.
        val userProfileAsync =
            getProfile.getProfile(fetchStrategy, ProfileSection.SUBSCRIPTION).getOrNull()
        // A failed overview fetch becomes an empty list. A failed state lookup falls back to
        // FALLBACK with no reservation, so the screen still renders.
        val overviewsResult = getReservationOverviews.fetchOverviews(fetchStrategy).getOrNull() ?: emptyList()
        val (reservationState, reservation) = when (val state = getMostRelevantReservationState(overviewsResult)) {
            is TResult.Failure -> ReservationState.FALLBACK to null
            is TResult.Success -> state.value
        }

        // Each call resets the display to a skeleton first. The loaders below then fill their
        // parts in place of the placeholders.
        val displayLoaded = loadDisplay(true)
        display = displayLoaded
        display?.let {
            headerDisplayMapper.progressiveMap(
                it.header.data.header,
                it.infoSlips,
                userProfileAsync?.firstName,
                userProfileAsync?.hasSubscription
            ).let { header ->
                updateDisplay(
                    header = header
                )
            }
        }
        AppLogger.log("updatedDisplay header")

        val appConstantKeysDef = async {
            constantsLoader(
                breakfastBannerAbTestUseCase = breakfastBannerOnTop,
                appConstantKeysUseCase = getAppConfigConstants,
                display = display
            )
        }

        // Details are fetched only for in-house, pre-stay or after-stay reservations. Every other
        // case gets a no-op result, and loaders receive the Deferred so each awaits the details
        // itself.
        val reservationDetails = when {
            reservation != null && (reservationState == ReservationState.IN_HOUSE || reservationState == ReservationState.PRE_STAY || reservationState == ReservationState.AFTER_STAY) -> async {
                reservationLoader(
                    mutex = mutex,
                    dispatcher = _reservationEvents,
                    displayFlow = display,
                    reservation = reservation,
                    fetchStrategy = fetchStrategy
                )
            }
            else -> async {
                noopBlock()
            }
        }

        // Passed on as a Deferred, so the link and banner loaders wait for the room-charge check
        // without blocking the loaders that don't need it.
        val canChargeToRoomDef = async {
            canChargeToRoomCheck(
                canChargeToRoom = canChargeToRoom,
                details = reservationDetails
            )
        }

        val cysaVexAsync = async {
            hotelBlockUpdater(mutex, display, reservation, reservationState)
        }

        val alertsBlockAsync = async {
            alertsBlockUpdater(
                mutex = mutex,
                updateEventsDispatcher = _updateEvents,
                cityEventsDispatcher = _cityEvents,
                display = display,
                reservation = reservation,
                overviews = overviewsResult,
                reservationState = reservationState
            )
        }

        val headerCardBlockAsync = async {
            headerCardUpdater(
                details = reservationDetails,
                display = display,
                reservationState = reservationState
            )
        }

        val elteRexAsync = async {
            elterexUpdater(
                details = reservationDetails,
                elteRexForm = getElteRexForm,
                mapper = checkoutElteRexDisplayMapper,
                display = display
            )
        }

        val checkinFeedbackAsync = async {
            checkinElterexBlock(
                details = reservationDetails,
                oblanorUseCase = getOblanorConstantKeys,
                display = display,
                mapper = checkinElteRexDisplayMapper
            )
        }

        val roomControlsAsync = async {
            roomControlsBlock(
                display = display,
                details = reservationDetails,
                reservationState = reservationState,
                fetchRoomControls = ::fetchRoomControls
            )
        }

        val linkBlockAsync = async {
            linksBlock(
                details = reservationDetails,
                appConstantKeys = appConstantKeysDef,
                canCharge = canChargeToRoomDef,
                display = display,
                reservationState = reservationState,
                linkDisplayMapper = linkDisplayMapper,
                profile = userProfileAsync
            )
        }

        val membershipIdAsync = async {
            membershipIdBlock(
                details = userProfileAsync,
                display = display,
                membershipIdDisplayMapper = membershipIdDisplayMapper
            )
        }

        val bannersAsync = async {
            bannerBlockLoader(
                details = reservationDetails,
                display = display,
                canChargeDef = canChargeToRoomDef,
                device = device,
                reservationState = reservationState,
                repository = convenienceRepository,
                infoSlipDisplayMapper = infoSlipDisplayMapper,
                mutex = mutex,
                updateEventsDispatcher = _updateEvents,
                cityDispatcher = _cityEvents
            )
        }

        val recentOrdersAsync = async {
            itemsBlockLoader(
                display = display,
                overviews = overviewsResult
            )
        }

        // The constants, details and room-charge Deferreds are not in this list. withContext still
        // waits for them before returning, and they are awaited indirectly through the loaders
        // that use them.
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

        // This must run after awaitAll. Cleaning earlier would drop placeholders that a loader is
        // still about to replace.
        cleanLoadingStates()

        val reservationDetailsAsync = reservationDetails.await()

        convenienceTracker.trackReservationState(
            ConvenienceStateDetails(
                reservationState = reservationState,
                reservation = reservation,
                reservations = overviewsResult.flatMap { it.reservations },
                reservationDetails = reservationDetailsAsync
            )
        )
        // Reports the names of all scenario info slips and the titles of the promo banners among
        // them. Both are null if display is null.
        tracker.trackHomeView(
            reservationState,
            display?.infoSlips?.infoSlips?.map { it.data.name },
            display?.infoSlips?.infoSlips?.filter { it.data is ConveniencePromoBannerDisplay }
                ?.map { (it.data as ConveniencePromoBannerDisplay).title }
        )

        TResult.success(Unit)
    }

    // These are read-only views. Emitting stays private to this repository.
    fun cityEventsFlow(): Flow<City> = _cityEvents.asSharedFlow()

    fun updateEventsFlow(): Flow<ConvenienceViewState.Scenario> =
        _updateEvents.asSharedFlow()

    fun reservationEventsFlow(): Flow<ReservationDetails> =
        _reservationEvents.asSharedFlow()
}
