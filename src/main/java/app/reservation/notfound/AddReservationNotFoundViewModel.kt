/*
 * Runs a screen for a reservation lookup that found nothing, where the user can retry, open chat
 * or open help. setData stores the request in preview and renders it. A Confirm event shows
 * loading and calls getReservationPreview, which fetches a preview (loadPreviewStep), then asks
 * for the import role (collectPreview), then links the booking (addBooking). A failure at any of
 * these steps emits the not-found text and redraws the stored request with loading off. Results go
 * out through shared flows for navigation, dialogs, messages and tracking, and every step reads
 * preview, so a retry without a prior setData request only emits the message and logs.
 */
package app.reservation.notfound

import androidx.lifecycle.ViewModel
import app.melnoren.MelnoRenReporter
import app.checkin4.Reservation
import app.checkin4.ReservationRequest
import app.common.extension.onFailureAsync
import app.common.extension.onSuccessAsync
import app.common.result.ApiException
import app.common.result.ErrorCode
import app.alvilin.QuadaTraNotFoundCallbacks
import app.reservation.flow2.ReservationChatLauncher
import app.reservation.ui.AddReservationNotFoundEvent
import app.reservation.ui.ScreenState
import app.reservation.usecase2.GetReservationImportRole
import app.reservation.usecase2.GetReservationPreview
import app.reservation.usecase2.ReservationPreview
import app.reservation.usecase2.UpdateReservationRelation
import app.tresult.TResult
import app.tresult.getOrThrow
import app.tresult.safeRunAsync
import app.ui.extensions.launchInViewModelScope
import booking.ui.BookingNotFoundText
import booking.ui.NotFoundStateProvider
import com.ralretia.app.presentation.ui.chat_salesforce.model.MessagingSessionType
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import reservation.notfound.mapper.AddReservationNotFoundDisplayMapper
import app.logger.Logger as Logger2
import addreservation.AddReservationFlowData
import app.reservation.destination.AddReservationsDestination
import androidx.navigation.NavDirections

class AddReservationNotFoundViewModel(
    private val displayMapper: AddReservationNotFoundDisplayMapper,
    private val getReservationPreview: GetReservationPreview,
    private val importReservation: UpdateReservationRelation,
    private val getReservationImportRole: GetReservationImportRole,
    private val errorProvider: BookingNotFoundText,
    private val tracker: QuadaTraNotFoundCallbacks,
    private val flowTracker: MelnoRenReporter,
) : ViewModel() {

    /**
     * The request behind the screen, assigned only in setData; the name and code edit events emit
     * edited copies on previewUpdates but never write them back here, so a retry looks up the
     * stored values.
     */
    private var preview: ReservationRequest? = null

    /**
     * Content state until setData replaces it with a mapped request or the default form.
     */
    private val uiState = MutableStateFlow<ScreenState>(NotFoundStateProvider.asContent())
    val state: StateFlow<ScreenState> = uiState

    /**
     * These shared flows have no replay or buffer: an emit with no collector is dropped, and with
     * collectors it suspends until each one takes the value.
     */
    private val navigationEvents = MutableSharedFlow<NavDirections>()
    val navigation = navigationEvents.asSharedFlow()

    private val dialogEvents = MutableSharedFlow<AddReservationsDestination>()
    val dialogs = dialogEvents.asSharedFlow()

    private val importEvents = MutableSharedFlow<ReservationPreview>()
    val importEventsFlow = importEvents.asSharedFlow()

    private val previewUpdates = MutableSharedFlow<ReservationRequest>()
    val previewUpdatesFlow = previewUpdates.asSharedFlow()

    private val reloadEvents = MutableSharedFlow<Unit>()
    val reloadEventsFlow = reloadEvents.asSharedFlow()

    private val messages = MutableSharedFlow<String>()
    val messagesFlow = messages.asSharedFlow()

    private fun addBooking(
        reservationPreview: ReservationPreview,
        guestRelation: Reservation.GuestRelation,
    ) {
        // Runs in its own coroutine, so collectPreview goes on to emit importEvents without
        // waiting for the relation update.
        launchInViewModelScope {
            importReservation.updateRelation(
                reservationPreview,
                guestRelation
            ).onSuccessAsync {
                flowTracker.reportConfirmation(
                    reservationPreview,
                    guestRelation,
                    preview?.lastName.toString(),
                    preview?.confirmationNumber.toString()
                )
                // A successful link opens the success dialog.
                dialogEvents.emit(AddReservationsDestination.SuccessRoute)
            }.onFailureAsync {
                messages.emit(errorProvider.getNotFoundText())
                // The ApiException description wins, else the throwable's message, else an empty
                // string.
                val message = (it as? ApiException)?.description ?: it.message.orEmpty()
                flowTracker.reportPutError(
                    message,
                    preview?.lastName.toString(),
                    preview?.confirmationNumber.toString(),
                    reservationPreview,
                    guestRelation
                )
                // The stored request is redrawn with isLoading false so the spinner set by Confirm
                // stops; with none stored the error is only logged.
                val current = preview
                if (current == null) {
                    Logger2.AppLogger.d(it)
                    return@onFailureAsync
                }
                uiState.emit(
                    displayMapper.map(
                        request =
                            current,
                        isLoading = false
                    )
                )
                Logger2.AppLogger.d(it)
            }
        }
    }

    private suspend fun loadPreviewStep(): ReservationPreview {
        // Throws when setData supplied no request; that throw lands in the caller's safeRunAsync
        // failure branch.
        val targetBooking = preview!!
        // The request being looked up is published before the fetch starts.
        previewUpdates.emit(targetBooking)
        // The lookup error is reported here with the requested booking's fields. getOrThrow then
        // rethrows it, and a lookup that finds no reservation throws too, so the caller's failure branch
        // shows the message and resets the screen.
        return getReservationPreview.fetchPreview(targetBooking).onFailureAsync {
            val message = (it as? ApiException)?.description ?: it.message.orEmpty()
            flowTracker.reportGetError(
                message,
                targetBooking.lastName,
                targetBooking.confirmationNumber,
                null,
                null
            )
        }.getOrThrow()!!
    }

    /**
     * Asks which guest relation applies to this preview and, on success, hands it to addBooking.
     */
    private suspend fun collectPreview(reservationPreview: ReservationPreview) {
        getReservationImportRole(reservationPreview)
            .onSuccessAsync {
                addBooking(reservationPreview, it)
            }.onFailureAsync {
                // A failure is reported first, then routed by error code in the chained handler
                // below.
                val exception = it as? ApiException
                flowTracker.reportGetError(
                    exception?.description ?: it.message.orEmpty(),
                    preview?.lastName.toString(),
                    preview?.confirmationNumber.toString(),
                    null,
                    null
                )
                // A reservation that was already imported is shown as a success
                if (exception?.error == ErrorCode.IMPORT_DUPLICATE_RESERVATION)
                    dialogEvents.emit(AddReservationsDestination.SuccessRoute)
                else dialogEvents.emit(AddReservationsDestination.ErrorRoute)
            }.onFailureAsync {
                // A duplicate import ends at the success dialog with no message; any other error
                // gets the error dialog plus the not-found text and the form redrawn without
                // loading.
                if ((it as? ApiException)?.error != ErrorCode.IMPORT_DUPLICATE_RESERVATION) {
                    messages.emit(errorProvider.getNotFoundText())
                    preview?.let { current -> uiState.emit(displayMapper.map(request = current, isLoading = false)) }
                }
            }
        // Emitted after the role handlers whatever their outcome, and possibly before addBooking's
        // update has finished.
        importEvents.emit(reservationPreview)
    }

    private fun getReservationPreview() {
        // Chains the fetch and the role step so one failure handler covers a missing request, a
        // failed lookup and a lookup that returns nothing.
        launchInViewModelScope {
            TResult.safeRunAsync {
                loadPreviewStep()
            }.onSuccessAsync {
                collectPreview(it)
            }.onFailureAsync {
                messages.emit(errorProvider.getNotFoundText())
                val current = preview
                // Same reset as in addBooking: with no stored request there is nothing to redraw,
                // so only logging happens.
                if (current == null) {
                    Logger2.AppLogger.d(it)
                    return@onFailureAsync
                }
                uiState.emit(
                    displayMapper.map(
                        request =
                            current,
                        isLoading = false
                    )
                )
                Logger2.AppLogger.d(it)
            }
        }
    }

    fun trackClose() {
        tracker.reportNotFound()
    }

    fun onEvent(event: AddReservationNotFoundEvent) {
        // Each event is handled in a coroutine because the flow emits suspend.
        launchInViewModelScope {
            when (event) {
                is AddReservationNotFoundEvent.Back -> reloadEvents.emit(Unit)
                is AddReservationNotFoundEvent.Confirm -> {
                    tracker.onRetryClicked()
                    // Loading is shown only when a request is stored, yet the lookup starts either
                    // way.
                    preview?.let { uiState.emit(displayMapper.map(it, isLoading = true)) }
                    getReservationPreview()
                }

                is AddReservationNotFoundEvent.EnterBookingCode ->
                    preview?.let { previewUpdates.emit(it.copy(confirmationNumber = event.code)) }

                is AddReservationNotFoundEvent.EnterName ->
                    preview?.let { previewUpdates.emit(it.copy(lastName = event.name)) }

                AddReservationNotFoundEvent.OpenChat -> {
                    tracker.onChatClicked()
                    // The chat message comes from the stored request, or is null when there is
                    // none.
                    val message = preview?.let { displayMapper.chatMessage(it) }
                    navigationEvents.emit(
                        ReservationChatLauncher.createMessagingSession(
                            MessagingSessionType.IMPORT_BOOKING,
                            message
                        )
                    )
                }

                AddReservationNotFoundEvent.OpenHelp -> {
                    tracker.onHelpClicked()
                    dialogEvents.emit(AddReservationsDestination.Help)
                }
            }
        }
    }

    fun setData(data: AddReservationFlowData) {
        // With a request, it is stored and rendered, and the return skips the default. Without
        // one, preview keeps its earlier value, which is null if never set, while the default form
        // is shown.
        launchInViewModelScope {
            data.reservationRequest?.let {
                preview = it
                uiState.emit(displayMapper.map(it))
                return@launchInViewModelScope
            }
            uiState.emit(displayMapper.mapDefault())
        }
    }
}
