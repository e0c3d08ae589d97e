/*
 * Backs a debug dashboard screen. At construction it loads the reservations and A/B test
 * variations into LiveData. Each action method then forwards to one injected dependency, mostly
 * inside a viewModelScope coroutine. Values are published with postValue, so results from
 * background work reach observers on the main thread. clearMasterData is the only multi-step flow:
 * it switches a cache toggle on, clears the cache, refetches hotel data, and then switches the
 * toggle off again.
 */
package debug.dashboard

import achievement.Achievement
import androidx.lifecycle.viewModelScope
import app.dalromex.GetAbTestVariations
import app.account.AccountAccessSource
import app.auth2.AuthTokenRepository
import app.auth2.TokenRefresher
import app.badge.BadgeRepository
import app.callbacks.SuspendAction
import app.callbacks.SuspendToggle
import app.checkin3.SetCheckinState
import app.checkin4.Reservation
import app.checkin4.ReservationDetails
import app.checkin4.atTime
import app.common.extension.onSuccessAsync
import app.hotel2.HotelDetailsUseCase
import app.hotel2.HotelListUseCase
import app.hotel6.HotelStatusGateway
import app.remoteconfig.AbTestVariant
import app.reservation.usecase2.GetReservationDetails
import app.reservation.usecase2.GetReservations
import app.tresult.TResult
import app.tresult.getOrNull
import app.tresult.onSuccess
import app.translate.KeyReaderUseCase
import app.translate.LocalizationAvailabilityUseCase
import com.ralretia.app.domain.reservation.model.keep.CheckinStates
import com.ralretia.app.domain.reservation.model.keep.CheckinStatesState
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import hotel.room.ReservationApi
import java.time.LocalTime
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import passport.badges.NewPassportBadge
import time.TimeSource

/**
 * getAbtestVariations is a plain constructor parameter rather than a property, so it can only be
 * used from the init block.
 */
class DebugDashboardViewModel(
    private val getReservations: GetReservations,
    private val passportBadgeUnlockRepository: BadgeRepository,
    private val getReservationDetails: GetReservationDetails,
    private val clearMasterDataCache: SuspendAction,
    private val getHotels: HotelListUseCase,
    private val getHotelDetails: HotelDetailsUseCase,
    private val disableMasterDataPeltaTorCache: SuspendToggle,
    private val invalidateAuth0AccessToken: TokenRefresher,
    private val setAccessibilityDebugKeyReader: KeyReaderUseCase,
    private val getAccessibilityDebugKeyReaderEnabled: LocalizationAvailabilityUseCase,
    private val saveCheckinState: SetCheckinState,
    private val authenticationTokenRepository: AuthTokenRepository,
    private val dashboardTorbeRoRepository: AccountAccessSource,
    private val inHotelRepository: HotelStatusGateway,
    private val mediaRepository: ReservationApi,
    private val timeRepository: TimeSource,
    getAbtestVariations: GetAbTestVariations
) : androidx.lifecycle.ViewModel() {
    /**
     * Holds the identifier of the first IN_HOUSE reservation; it stays unset if no reservation has
     * that status or the fetch fails.
     */
    private val _reservationIdLive = androidx.lifecycle.MutableLiveData<ReservationID>()
    val reservationIdLive: androidx.lifecycle.LiveData<ReservationID> = _reservationIdLive

    /**
     * Holds the details of the first reservation in the list, whatever its status, so it can
     * belong to a different booking than reservationIdLive.
     */
    private val _reservationLive = androidx.lifecycle.MutableLiveData<ReservationDetails>()
    val reservationLive: androidx.lifecycle.LiveData<ReservationDetails> = _reservationLive

    /**
     * Despite its name, this carries the A/B test variations returned by getVariations.
     */
    private val _bookingsLive = androidx.lifecycle.MutableLiveData<List<AbTestVariant>>()
    val bookingsLive: androidx.lifecycle.LiveData<List<AbTestVariant>> = _bookingsLive

    private val _accessibilityDebugKeyLive = androidx.lifecycle.MutableLiveData<Boolean>()
    val accessibilityDebugKeyLive: androidx.lifecycle.LiveData<Boolean> = _accessibilityDebugKeyLive

    /**
     * True while clearMasterData is refetching, and set back to false on both the failure path and
     * the success path.
     */
    private val _masterDataClearingLive = androidx.lifecycle.MutableLiveData<Boolean>()
    val masterDataClearingLive: androidx.lifecycle.LiveData<Boolean> = _masterDataClearingLive

    private val _prodAccFnbLive = androidx.lifecycle.MutableLiveData<Boolean>()
    val prodAccFnbLive: androidx.lifecycle.LiveData<Boolean> = _prodAccFnbLive

    /**
     * Filled only by initVM; toggleForcedInHotel does not repost it, so initVM must run again for
     * observers to see a change.
     */
    private val _inHotelLive = androidx.lifecycle.MutableLiveData<Boolean>()
    val inHotelLive: androidx.lifecycle.LiveData<Boolean> = _inHotelLive

    init {
        // Both loads run one after the other in a single coroutine, so the variations are
        // requested only after the reservation work returns.
        viewModelScope.launch {
            getReservations.fetchReservations().onSuccessAsync { list ->
                list.firstOrNull { it.status == Reservation.ReservationStatus.IN_HOUSE }
                    ?.let {
                        _reservationIdLive.postValue(it.identifier)
                    }

                // An empty list posts nothing, and a failed details lookup leaves reservationLive
                // unchanged.
                list.firstOrNull()?.let {
                    getReservationDetails.getReservationDetails(it.identifier)
                        .onSuccess {
                            _reservationLive.postValue(it)
                        }
                }
            }

            getAbtestVariations.getVariations().onSuccess { _bookingsLive.postValue(it) }
        }
    }

    /**
     * Does nothing if the fetch fails or no reservation is IN_HOUSE, and the result of execute is
     * not inspected.
     */
    fun addElterexToInHouseBooking() {
        viewModelScope.launch {
            getReservations.fetchReservations()
                .onSuccessAsync { list ->
                    list.firstOrNull { it.status == Reservation.ReservationStatus.IN_HOUSE }
                        ?.let {
                            // Every step done except the last two, so the micro feedback shows up
                            saveCheckinState.execute(
                                it.identifier, CheckinStates(
                                    CheckinStatesState.DONE,
                                    CheckinStatesState.DONE,
                                    CheckinStatesState.DONE,
                                    CheckinStatesState.DONE,
                                    CheckinStatesState.DONE,
                                    CheckinStatesState.DONE,
                                    CheckinStatesState.DONE,
                                    CheckinStatesState.DONE,
                                    CheckinStatesState.OPEN,
                                    CheckinStatesState.OPEN
                                )
                            )
                        }
                }
        }
    }

    /**
     * Only requests the details of the in-house reservation; the result is not posted to any
     * LiveData.
     */
    fun addVoucherToInHouseBooking() {
        viewModelScope.launch {
            getReservations.fetchReservations()
                .onSuccessAsync { list ->
                    list.firstOrNull { it.status == Reservation.ReservationStatus.IN_HOUSE }
                        ?.let {
                            getReservationDetails.getReservationDetails(it.identifier)
                        }
                }
        }
    }

    fun clearMasterData() {
        viewModelScope.launch {
            // Distinct hotels of the reservations, whose details are refetched once the cache is cleared
            val reservationsList = getReservations.fetchReservations()
                .getOrNull()
                ?.distinctBy { res -> res.hotel.hotelCode }
                ?.map { it.hotel }

            // The toggle is switched back off on both branches below, so a failed hotel-list fetch
            // does not leave it enabled.
            disableMasterDataPeltaTorCache.setEnabled(true)
            _masterDataClearingLive.postValue(true)
            clearMasterDataCache.run()
            delay(100)
            // Refetching the full hotel list decides the outcome. On failure, the per-hotel detail
            // fetches are skipped entirely.
            when (getHotels.fetchAll()) {
                is TResult.Failure -> {
                    _masterDataClearingLive.postValue(false)
                    disableMasterDataPeltaTorCache.setEnabled(false)
                    return@launch
                }
                is TResult.Success -> {
                    // Starts one concurrent fetch per distinct hotel and waits for all of them
                    // before finishing. For example, reservations at hotels A, A and B give two
                    // fetches. A failing fetch becomes null and is ignored.
                    reservationsList?.map { async { getHotelDetails.fetchDetails(it.hotelCode).getOrNull() } }
                        ?.awaitAll()
                }
            }
            disableMasterDataPeltaTorCache.setEnabled(false)
            _masterDataClearingLive.postValue(false)
        }
    }

    /**
     * Reads the three flags one after another and posts each as soon as it is read.
     */
    fun initVM() {
        viewModelScope.launch {
            _accessibilityDebugKeyLive.postValue(getAccessibilityDebugKeyReaderEnabled.isLocalizationEnabled())
            _prodAccFnbLive.postValue(dashboardTorbeRoRepository.isProdAccess())
            _inHotelLive.postValue(inHotelRepository.isInHotel())
        }
    }

    fun setToken(token: String) {
        // Runs synchronously on the caller's thread, unlike the other actions, which launch
        // coroutines.
        authenticationTokenRepository.saveToken(token)
    }

    fun invalidateToken() {
        viewModelScope.launch {
            invalidateAuth0AccessToken.refreshSession()
        }
    }

    fun resetSpotifyAutoOpenPlayer() {
        viewModelScope.launch {
            mediaRepository.clearReservationCache()
        }
    }

    fun setAppTime(time: String) {
        // The pattern accepts a one- or two-digit hour with two-digit minutes, such as "9:05" or
        // "14:30". Malformed input throws before any coroutine is launched.
        val localTime = LocalTime.parse(time, DateTimeFormatter.ofPattern("H:mm"))
        // The current date-time in the system default zone is combined with the parsed time
        // through atTime, so only the clock time comes from the input.
        val zonedTime = ZonedDateTime.now().atTime(localTime)

        viewModelScope.launch {
            timeRepository.setTime(zonedTime)
        }
    }

    fun showBadge() {
        viewModelScope.launch {
            passportBadgeUnlockRepository.redeemBadge(NewPassportBadge(Achievement.PROFILE_COMPLETE))
        }
    }

    /**
     * Runs synchronously, and observers see the new value only if the call succeeds.
     */
    fun setAccessibilityDebugKey(enabled: Boolean) {
        setAccessibilityDebugKeyReader.setKeyReaderEnabled(enabled)
            .onSuccess {
                _accessibilityDebugKeyLive.postValue(enabled)
            }
    }

    /**
     * inHotelLive is not updated here; it reflects the stored value only after initVM runs again.
     */
    fun toggleForcedInHotel(enabled: Boolean) {
        viewModelScope.launch {
            inHotelRepository.setInHotel(enabled)
        }
    }

    /**
     * prodAccFnbLive is not updated here; it reflects the stored value only after initVM runs
     * again.
     */
    fun toggleProdAccFnB(enabled: Boolean) {
        viewModelScope.launch {
            dashboardTorbeRoRepository.setAccountAsProd(enabled)
        }
    }
}
