/*
 * Runs a hotel booking landing screen. It loads hotels, reservations and the popular-hotel config,
 * then turns landing data from a deep link, a destination tile or restored URL info into a
 * selected hotel, a normalized stay span, and room and guest counts. All of this is kept in
 * private mutable fields. Each change re-runs mapping that emits a new LandingState into
 * displayState and posts a BookingInfo summary. One-shot outputs such as navigation directions,
 * refresh signals, return-code errors and maintenance messages go out through SingleLiveEvent and
 * SharedFlow, and continuing needs a fetched engine code, a hotel and a span.
 */
package app.booking.landing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.telrinor.TelriNorEvents
import app.booking.analytics.BookingAnalytics
import updater.BookingLandingDisplayUpdater
import app.booking.mapper2.BookingLandingDisplayMapper
import app.booking.mapper2.BookingLandingErrorMapper
import app.booking.mapper2.BookingNavigationDataMapper
import app.booking.mapper2.LocalDateParser
import app.checkin4.Reservation
import app.common.extension.onFailureAsync
import livedata.SingleLiveEvent
import app.tresult.getOrNull
import app.tresult.onSuccess
import app.config.AppConstantKeysUseCase
import app.convenience.model.ReservationNavigationAction.BookingLanding
import app.domain.datetime.GetTimeInDeviceTimeZone
import app.domain.datetime.GetTimeInHotelTimeZone
import app.hotel2.HotelListUseCase
import app.hotel4.Hotel
import app.logger.Logger
import app.maintenance.MaintenanceMessages
import androidx.navigation.NavDirections
import app.order.model.PurchaseType
import app.reservation.usecase2.GetReservations
import app.roomcontrol8.RoomControlUseCase
import app.ui.extensions.launchInViewModelScope
import booking.BookingCalendarTimeSpan
import booking.UrlBookingInfo
import booking.landing.BookingStateFactory
import booking.navigation.BookingAction
import booking.navigation.BookingInfo
import booking.navigation.BookingNavigationData
import booking.navigation.BookingLandingCompleteDisplay as CompleteDisplay
import booking.navigation.BookingLandingErrorDisplay as ErrorDisplay
import booking.navigation.LandingState
import booking.usecase.GetBookingEngineUrl
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import valledex.WebFlowTracker
import java.time.LocalDate
import kotlin.math.max
import kotlin.math.min

class BookingLandingViewModel(
    private val getTimeInHotelTimeZone: GetTimeInHotelTimeZone,
    private val getTimeInDeviceTimeZone: GetTimeInDeviceTimeZone,
    private val bookingLandingDisplayMapper: BookingLandingDisplayMapper,
    private val bookingNavigationDataMapper: BookingNavigationDataMapper,
    private val bookingLandingErrorMapper: BookingLandingErrorMapper,
    private val dateMapper: LocalDateParser,
    private val getBookingEngineUrl: GetBookingEngineUrl,
    private val getReservations: GetReservations,
    private val webviewTracker: WebFlowTracker,
    private val getHotels: HotelListUseCase,
    private val bookingTracker: BookingAnalytics,
    private val maintenanceToastProvider: MaintenanceMessages,
    private val getAppConfigConstants: AppConstantKeysUseCase,
    private val getBestHotelRoomOffer: RoomControlUseCase,
    private val displayUpdater: BookingLandingDisplayUpdater,
    private val telriNorTracker: TelriNorEvents,
) : ViewModel() {

    /**
     * Filled by the engine-URL fetch that onBookingLandingData launches; while it is still null,
     * specifyBookingDetails stops after tracking and emits nothing.
     */
    private var savedCode: String? = null
    private var selectedHotel: Hotel? = null
    private var timeSpan: BookingCalendarTimeSpan? = null
    private var returnCode: String? = null
    /**
     * Assigned only in determineToday, which runs inside setDestinationWithTimeSpan; BookingInfo
     * construction reads it.
     */
    private lateinit var today: LocalDate
    private var landingData: BookingLanding? = null
    private var allHotels: List<Hotel> = emptyList()
    private var popularHotels: List<Hotel> = emptyList()
    private var reservations: List<Reservation> = emptyList()
    /**
     * setRooms keeps rooms within 1..10 and setGuests keeps guests within 1..2; restoreBookingInfo
     * and resetBooking assign these fields directly.
     */
    private var rooms = 1
    private var guests = 1

    /**
     * Starts from the factory content state; later states are built from whatever value is
     * current, so the updater calls layer on each other.
     */
    private val mutableDisplayState = MutableStateFlow<LandingState>(
        BookingStateFactory.createContent()
    )
    val displayState: StateFlow<LandingState> = mutableDisplayState.asStateFlow()

    /**
     * A SharedFlow with default settings has no replay, so a loaded signal emitted while nothing
     * collects is not delivered later.
     */
    private val loadedEvents = MutableSharedFlow<Unit>()
    val loaded = loadedEvents.asSharedFlow()

    private val mutableMessages = MutableSharedFlow<NavDirections>()
    val messages = mutableMessages.asSharedFlow()

    private val mutableSummary = MutableLiveData<BookingInfo>()
    val summary: LiveData<BookingInfo> get() = mutableSummary

    private val navigationEvents = SingleLiveEvent<BookingNavigationData>()
    val navigation: LiveData<BookingNavigationData> get() = navigationEvents

    private val refreshEvents = SingleLiveEvent<Unit>()
    val refresh: LiveData<Unit> get() = refreshEvents

    private val returnStateResult = SingleLiveEvent<ErrorDisplay?>()
    val returnState: LiveData<ErrorDisplay?> get() = returnStateResult

    private val bookingCodeEvents = SingleLiveEvent<String>()
    val bookingCode: LiveData<String> get() = bookingCodeEvents

    /**
     * Only stores the hotel and rebuilds the display; today is not recomputed for the new hotel's
     * time zone.
     */
    fun hotelSelected(hotel: Hotel) {
        viewModelScope.launch {
            selectedHotel = hotel
            postDisplayData()
        }
    }

    fun initVM(
        hotelCodeFromDeepLink: String?,
        arrivalDate: String?,
        departureDate: String?,
        rooms: Int,
        adults: Int,
    ) {
        // The steps run in order inside one coroutine, because the popular-hotel filter needs
        // allHotels. A failed hotel fetch emits the mapped error state but the later fetches still
        // run, with allHotels unchanged.
        viewModelScope.launch {
            getHotels.fetchAll()
                .onSuccess { allHotels = it }
                .onFailureAsync {
                    Logger.d(it)
                    mutableDisplayState.emit(bookingLandingDisplayMapper.mapError(it))
                }
            reservations = getReservations.fetchReservations().getOrNull().orEmpty()
            val key = getAppConfigConstants.fetchAppConstants().getOrNull()
            // The config codes filter allHotels and keep allHotels' order, e.g. codes [C, A] over
            // hotels A, B, C give A, C; a missing config or code list gives an empty list.
            popularHotels = key?.bookingConfig?.popularHotels?.let { hotelCodes ->
                allHotels.filter { it.hotelCode in hotelCodes }
            }.orEmpty()
        }.invokeOnCompletion {
            // The completion handler runs after the loads above finish, so the deep-link hotel
            // code is matched against loaded hotels. It is skipped when a destination tile has
            // already supplied landing data.
            if (!hasLandingData()) {
                onBookingLandingData(
                    BookingLanding(
                        hotelCode = hotelCodeFromDeepLink,
                        arrival = arrivalDate,
                        departure = departureDate,
                        rooms = rooms,
                        guests = adults
                    )
                )
            }
        }
    }

    fun hasLandingData(): Boolean {
        return landingData != null
    }

    /**
     * Starts three independent coroutines, so the engine code, the destination/span setup and the
     * loaded signal can finish in any order.
     */
    fun onBookingLandingData(bookingLandingData: BookingLanding) {
        viewModelScope.launch {
            savedCode = getBookingEngineUrl.invoke().getOrNull()
        }
        this.landingData = bookingLandingData
        // Incoming counts go through the clamping setters, e.g. rooms 0 becomes 1.
        setRooms(bookingLandingData.rooms)
        setGuests(bookingLandingData.guests)
        viewModelScope.launch {
            // An unknown or null hotel code gives a null destination, and an unparsable or absent
            // date becomes null, which normalizeTimeSpan then replaces.
            setDestinationWithTimeSpan(
                destination = allHotels.firstOrNull { it.hotelCode == bookingLandingData.hotelCode },
                arrivalDate = bookingLandingData.arrival?.let { dateMapper.parseDate(it).getOrNull() },
                departureDate = bookingLandingData.departure?.let { dateMapper.parseDate(it).getOrNull() },
            )
        }
        launchInViewModelScope {
            // When openDates is set, the date-picker direction is emitted before the loaded
            // signal.
            if (bookingLandingData.openDates) {
                mutableMessages.emit(
                    BookingLandingFragmentDirections.actionNoArgs(),
                )
            }
            loadedEvents.emit(Unit)
        }
    }

    fun onEvent(event: BookingAction) {
        launchInViewModelScope {
            // Room and guest steps of ±1 rely on the setter clamps, e.g. guests 2 with increase
            // gives 3, stored as 2.
            when (event) {
                is BookingAction.ModifyRooms -> setRooms(rooms = rooms + if (event.increase) 1 else -1)

                is BookingAction.ModifyGuests -> setGuests(guests = guests + if (event.increase) 1 else -1)

                is BookingAction.SelectDates -> mutableMessages.emit(
                    BookingLandingFragmentDirections.actionNoArgs()
                )

                is BookingAction.SelectHotel ->
                    mutableMessages.emit(
                        BookingLandingFragmentDirections.actionWithArgs(),
                    )

                is BookingAction.PromoCode -> setReturnCode(event.code)
                is BookingAction.RequestTelriNorPrice -> setHotelCode(event.hotelCode)
                is BookingAction.Continue -> specifyBookingDetails()
                is BookingAction.OpenDestination -> {
                    val data = event.destination
                    // Only BookingLanding destinations are handled. The tracked code falls back to
                    // an empty string, and the data is then applied as fresh landing data.
                    if (data is BookingLanding) {
                        telriNorTracker.trackTelriNorClicked(hotelCode = data.hotelCode.orEmpty())
                        onBookingLandingData(bookingLandingData = data)
                    }
                }
                is BookingAction.TelriNorLoaded -> telriNorTracker.trackTelriNorTilesViewed(event.hotelCodes)
            }
        }
    }

    /**
     * Clears the selection and landing data so that initVM's completion handler re-applies empty
     * landing data, which yields today plus one night. returnCode and savedCode are kept.
     */
    fun resetBooking() {
        selectedHotel = null
        guests = 1
        rooms = 1
        timeSpan = null
        landingData = null
        initVM(null, null, null, 1, 1)
    }

    fun setGuests(guests: Int) {
        // Clamp example: 0 becomes 1 and 5 becomes 2.
        this.guests = min(max(1, guests), 2)
        // The updater works on the state value current when this coroutine runs, so it can layer
        // onto a state emitted just before it.
        launchInViewModelScope {
            mutableDisplayState.emit(
                displayUpdater.updateGuests(mutableDisplayState.value, this@BookingLandingViewModel.guests)
            )
        }
    }

    fun setReturnCode(code: String) {
        returnCode = code
    }

    /**
     * The refresh signal is posted before the mapping starts. The mapped display, which may be
     * null, is posted and also tracked with title and description joined as the message.
     */
    fun setReturnState(returnCode: String) {
        refreshEvents.postValue(Unit)
        viewModelScope.launch {
            bookingLandingErrorMapper.map(returnCode).also { errorDisplay ->
                returnStateResult.postValue(errorDisplay)
                webviewTracker.trackFlowError(
                    code = returnCode,
                    category = PurchaseType.BOOKING,
                    message = "${errorDisplay?.errorTitle}${errorDisplay?.errorDescription}"
                )
            }
        }
    }

    /**
     * Only non-null fields overwrite the current values. A hotel code not found in allHotels
     * clears the selection, and rooms and guests bypass the setter clamps.
     */
    fun restoreBookingInfo(bookingInfo: UrlBookingInfo) {
        refreshEvents.postValue(Unit)
        bookingInfo.rooms?.let { rooms = it.toInt() }
        bookingInfo.guests?.let { guests = it.toInt() }
        bookingInfo.hotelCode?.let { hotelCode ->
            selectedHotel = allHotels.find { it.hotelCode == hotelCode }
        }
        bookingInfo.timeSpan?.let { timeSpan = it }
        bookingInfo.promo?.let { returnCode = it }
        postDisplayData()
    }

    private fun setHotelCode(hotelCode: String) {
        // Intentionally a no-op.
    }

    fun setRooms(rooms: Int) {
        // Clamp example: 0 becomes 1 and 11 becomes 10.
        this.rooms = min(max(1, rooms), 10)
        launchInViewModelScope {
            mutableDisplayState.emit(
                displayUpdater.updateRooms(mutableDisplayState.value, this@BookingLandingViewModel.rooms)
            )
        }
    }

    fun setTimeSpan(timeSpan: BookingCalendarTimeSpan) {
        this.timeSpan = timeSpan
        postDisplayData()
    }

    /**
     * Uses the selected hotel's time zone when a hotel is set and that lookup gives a value;
     * otherwise it uses the device time zone.
     */
    private suspend fun determineToday() {
        today = selectedHotel
            ?.let { getTimeInHotelTimeZone(it) }
            ?.toLocalDate()
            ?: getTimeInDeviceTimeZone().toLocalDate()
    }

    private fun postDisplayData() {
        viewModelScope.launch {
            // Without a span nothing is posted, neither the summary nor a new display state.
            val timeSpan = timeSpan ?: return@launch
            mutableSummary.postValue(
                BookingInfo(
                    today = today,
                    hotelCode = selectedHotel?.hotelCode,
                    rooms = rooms,
                    guests = guests,
                    timeSpan = timeSpan,
                )
            )
            // The full model is rebuilt from every field, including reservations and popular
            // hotels, so it replaces any earlier partial updates to the state.
            val model = bookingLandingDisplayMapper.map(
                checkin = timeSpan.checkInDate,
                checkOut = timeSpan.checkOutDate,
                destination = selectedHotel,
                rooms = rooms,
                guests = guests,
                promoCode = returnCode,
                overviews = reservations,
                popularHotels =  popularHotels
            )
            mutableDisplayState.emit(model)
        }
    }

    // Keeps the stay from starting before today and makes it last at least one night.
    private fun normalizeTimeSpan(arrivalDate: LocalDate?, departureDate: LocalDate?) {
        // Example with today as the 10th: an arrival on the 8th becomes the 10th, a departure on
        // the 10th becomes the 11th, and a departure on the 15th is kept.
        val checkInDate = arrivalDate
            ?.takeIf { !it.isBefore(today) }
            ?: today

        val firstDepartureDate = checkInDate.plusDays(1)
        val checkoutDate = departureDate
            ?.takeIf { !it.isBefore(firstDepartureDate) }
            ?: firstDepartureDate

        setTimeSpan(
            BookingCalendarTimeSpan(
                checkInDate = checkInDate,
                checkOutDate = checkoutDate
            )
        )
    }

    private suspend fun setDestinationWithTimeSpan(
        destination: Hotel?,
        arrivalDate: LocalDate?,
        departureDate: LocalDate?
    ) {
        selectedHotel = destination
        determineToday()
        // today must be computed for the new hotel before normalizing, since the span is clamped
        // against it.
        normalizeTimeSpan(
            arrivalDate,
            departureDate
        )
    }

    private fun specifyBookingDetails() {
        // The maintenance check comes first, so a hotel in maintenance gets only the message,
        // without tracking or navigation.
        if (selectedHotel?.inMaintenance == true) {
            viewModelScope.launch {
                bookingCodeEvents.postValue(
                    maintenanceToastProvider.getInMaintenanceMessage()
                )
            }
            return
        }
        bookingTracker.trackCheckAvailability()
        // A missing engine code ends the call after the availability tracking.
        val code = savedCode ?: return
        viewModelScope.launch {
            val destination = selectedHotel
            val time = timeSpan

            // A missing hotel or span emits a destination-error state instead of navigating.
            if (destination != null && time != null) {
                mutableSummary.postValue(
                    BookingInfo(
                        today = today,
                        hotelCode = destination.hotelCode,
                        rooms = rooms,
                        guests = guests,
                        timeSpan = time
                    )
                )
                // The arguments are positional, in the order span, hotel, rooms, guests and promo
                // code.
                val bookingInfo = CompleteDisplay(time, destination, rooms, guests, returnCode)
                navigationEvents.postValue(bookingNavigationDataMapper.map(code, bookingInfo))
            }else{
                val model = displayUpdater.updateDestinationError(mutableDisplayState.value)
                mutableDisplayState.emit(model)
            }
        }
    }
}
