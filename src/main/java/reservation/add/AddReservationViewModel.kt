/*
 * Drives a two-step form for adding a reservation: a name step and a booking-code step, each
 * rebuilt by the display mapper and published on uiState. User input arrives as BookingCodeEvent
 * values through onEvent, which keeps the typed name and code in two fields so either step can be
 * redrawn after moving back and forth. Confirming the code sets a loading flag, fetches a preview,
 * resolves the guest's import role and imports the reservation, and each stage reports its errors
 * to flowTracker. Results go out as one-shot emissions on shared flows, mostly destinations on
 * effects, and every finishing branch clears the loading flag.
 */
package reservation.add

import androidx.lifecycle.ViewModel
import app.common.result.ApiException
import app.common.result.ErrorCode
import reservation.display2.BookingCodeEvent
import reservation.display2.BookingCodeEvent.Back
import reservation.display2.BookingCodeEvent.ConfirmBookingCode
import reservation.display2.BookingCodeEvent.ConfirmHotel
import reservation.display2.BookingCodeEvent.ConfirmName
import reservation.display2.BookingCodeEvent.EnterBookingCode
import reservation.display2.BookingCodeEvent.EnterName
import reservation.display2.BookingCodeEvent.OpenEmail
import reservation.display2.BookingCodeEvent.OpenHelp
import reservation.display2.BookingCodeEvent.PasteCode
import reservation.display2.BookingCodeState
import reservation.display2.BookingCodeState.Code
import app.checkin4.Reservation.GuestRelation
import app.checkin4.ReservationRequest
import clipboard.ClipboardReader
import app.reservation.destination.AddReservationsDestination.ErrorRoute
import app.reservation.destination.AddReservationsDestination.FailureRoute
import app.reservation.destination.AddReservationsDestination.Help
import app.reservation.destination.AddReservationsDestination.SuccessRoute
import app.reservation.destination.AddReservationsDestination
import app.reservation.mapper.AddReservationDisplayMapper
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import app.logger.Logger as AppLogger
import androidx.navigation.NavDirections
import app.melnoren.MelnoRenReporter
import app.common.extension.onFailureAsync
import app.common.extension.onSuccessAsync
import app.booking.sample.BookingSamples
import app.quadatra.AddReservationTracker
import app.tresult.TResult
import app.tresult.getOrThrow
import app.tresult.safeRunAsync
import app.reservation.usecase2.GetReservationImportRole
import app.reservation.usecase2.GetReservationPreview
import app.reservation.usecase2.ReservationPreview
import app.reservation.usecase2.UpdateReservationRelation
import app.ui.extensions.launchInViewModelScope

class AddReservationViewModel(
    private val displayMapper: AddReservationDisplayMapper,
    private val getFromClipboard: ClipboardReader,
    private val getReservationPreview: GetReservationPreview,
    private val importReservation: UpdateReservationRelation,
    private val getReservationImportRole: GetReservationImportRole,
    private val tracker: AddReservationTracker,
    private val flowTracker: MelnoRenReporter
) : ViewModel() {
    /**
     * Name text from EnterName, kept across step switches and passed as the first
     * ReservationRequest argument; it stays null until the first EnterName event.
     */
    private var promoCode: String? = null
    /**
     * Set by EnterBookingCode, or by PasteCode from the clipboard, so a paste replaces whatever
     * was typed.
     */
    private var reservationCode: String? = null

    /**
     * Starts from a sample state, not a step display; initVm swaps it for the name step unless the
     * state is already the Code step.
     */
    private val _uiState = MutableStateFlow<BookingCodeState>(BookingSamples.sampleState())
    val uiState: StateFlow<BookingCodeState> = _uiState

    private val _navigation = MutableSharedFlow<NavDirections>()
    val navigationEvents = _navigation.asSharedFlow()

    private val _effects = MutableSharedFlow<AddReservationsDestination>()
    val effects = _effects.asSharedFlow()

    private val _previewEvents = MutableSharedFlow<ReservationPreview>()
    val previews = _previewEvents.asSharedFlow()

    private val _loadRequest = MutableSharedFlow<ReservationRequest>()
    val loadEvents = _loadRequest.asSharedFlow()

    private val _openEmail = MutableSharedFlow<Unit>()
    val clearEvents = _openEmail.asSharedFlow()

    private val _refresh = MutableSharedFlow<Unit>()
    val refreshEvents = _refresh.asSharedFlow()

    /**
     * Leaves a Code state in place, so calling this again while on the code step does not reset
     * the screen to the name step.
     */
    fun initVm() {
        launchInViewModelScope {
            tracker.trackHotelCodeViewed()
            if (_uiState.value is Code) return@launchInViewModelScope
            _uiState.emit(displayMapper.mapNameDisplay())
        }
    }

    /**
     * Each event is handled in its own launchInViewModelScope call, and every rendering branch
     * rebuilds the whole display from the stored fields rather than patching the current state.
     */
    fun onEvent(event: BookingCodeEvent) {
        launchInViewModelScope {
            when (event) {
                is Back -> {
                    // Back on the code step returns to the name step with the typed name kept;
                    // from any other state it only emits on refreshEvents and leaves uiState
                    // unchanged.
                    if (_uiState.value is Code) {
                        tracker.trackNameViewed()
                        _uiState.emit(displayMapper.mapNameDisplay(promoCode))
                    } else {
                        _refresh.emit(Unit)
                    }
                }

                is EnterName -> {
                    promoCode = event.name
                    _uiState.emit(displayMapper.mapNameDisplay(promoCode))
                }

                is EnterBookingCode -> {
                    reservationCode = event.code
                    _uiState.emit(displayMapper.mapCodeDisplay(reservationCode))
                }

                is ConfirmName -> {
                    tracker.trackNameContinueClicked()
                    tracker.trackBookingCodeViewed()
                    _uiState.emit(displayMapper.mapCodeDisplay(reservationCode))
                }

                is ConfirmHotel -> {
                    tracker.trackHotelContinueClicked()
                    tracker.trackNameViewed()
                    _uiState.emit(displayMapper.mapNameDisplay(promoCode))
                }

                is ConfirmBookingCode -> {
                    // The loading flag is set before the request starts, and each outcome in
                    // loadReservationPreview or addBooking clears it again.
                    setLoading(true)
                    tracker.trackBookingCodeContinueClicked()
                    loadReservationPreview()
                }

                is OpenEmail -> {
                    tracker.trackBookingCodeEmailClicked()
                    _openEmail.emit(Unit)
                }

                is OpenHelp -> {
                    tracker.trackBookingCodeHelpClicked()
                    _effects.emit(Help)
                }

                is PasteCode -> {
                    tracker.trackBookingCodePasteClicked()
                    reservationCode = getFromClipboard.read()
                    _uiState.emit(displayMapper.mapCodeDisplay(reservationCode))
                }
            }
        }
    }

    /**
     * Runs fetch, then role lookup, then import; a failure at each stage leads to a different
     * destination: ErrorRoute for the fetch, FailureRoute or SuccessRoute for the role lookup,
     * ErrorRoute for the import.
     */
    private fun loadReservationPreview() {
        launchInViewModelScope {
            TResult.safeRunAsync {
                // If either field is still null, the !! throws inside safeRunAsync, so a missing
                // name or code ends in the outer failure branch and ErrorRoute, just like a failed
                // fetch.
                val request = ReservationRequest(promoCode!!, reservationCode!!)
                _loadRequest.emit(request)
                // A fetch failure is reported here, then rethrown by getOrThrow, and a fetch that
                // finds no reservation throws too, so both end in the outer failure branch and
                // route to ErrorRoute.
                getReservationPreview.fetchPreview(request)
                        .onFailureAsync { e ->
                            flowTracker.reportGetError(
                                (e as? ApiException)?.description ?: e.message ?: "",
                                promoCode.toString(),
                                reservationCode.toString(),
                                null,
                                null
                            )
                        }
                        .getOrThrow()!!
            }.onSuccessAsync { preview ->
                getReservationImportRole(preview)
                    .onSuccessAsync { role ->
                        addBooking(preview, role)
                    }
                    .onFailureAsync { error ->
                        val errorDescription = (error as? ApiException)?.description ?: error.message ?: ""
                        // The description falls back from the ApiException description to the
                        // message to an empty string, and promoCode.toString() sends the text
                        // "null" when no name was entered.
                        flowTracker.reportGetError(
                            errorDescription,
                            promoCode.toString(),
                            reservationCode.toString(),
                            null,
                            null
                        )
                        when (error) {
                            is ApiException -> {
                                // A duplicate-reservation error means the booking is already
                                // imported, so it is treated as success and routed to
                                // SuccessRoute; all other errors go to FailureRoute.
                                if (error.error == ErrorCode.IMPORT_DUPLICATE_RESERVATION){
                                    _effects.emit(SuccessRoute)
                                }else{
                                    _effects.emit(FailureRoute)
                                }
                            }
                            else -> _effects.emit(FailureRoute)
                        }
                        setLoading(false)
                    }
                // This runs after the role-lookup callbacks return, but addBooking starts its own
                // launch, so the preview can be emitted before the import has finished.
                _previewEvents.emit(preview)
            }.onFailureAsync { error ->
                AppLogger.logError(error)
                _effects.emit(ErrorRoute)
                setLoading(false)
            }
        }
    }

    private fun setLoading(isLoading: Boolean) {
        launchInViewModelScope {
            // Only the Code step shows a loading flag; if the state has already left that step,
            // for example after Back, the call changes nothing.
            if (_uiState.value !is Code) return@launchInViewModelScope
            _uiState.emit(displayMapper.mapCodeDisplay(reservationCode, isLoading))
        }
    }

    /**
     * Writes the guest relation for the previewed reservation and reports the outcome with both
     * preview and role, which the fetch-stage reports pass as null.
     */
    private fun addBooking(preview: ReservationPreview, role: GuestRelation) {
        launchInViewModelScope {
            importReservation.updateRelation(preview, role)
                .onSuccessAsync {
                    flowTracker.reportConfirmation(
                        preview, role, promoCode.toString(), reservationCode.toString()
                    )
                    _effects.emit(SuccessRoute)
                    setLoading(false)
                }.onFailureAsync { error ->
                    AppLogger.logError(error)
                    flowTracker.reportPutError(
                        (error as? ApiException)?.description ?: error.message ?: "",
                        promoCode.toString(),
                        reservationCode.toString(),
                        preview, role
                    )
                    // Unlike a failed role lookup, a failed import always goes to ErrorRoute,
                    // whatever the ApiException code is.
                    _effects.emit(ErrorRoute)
                    setLoading(false)
                }
        }
    }
}
