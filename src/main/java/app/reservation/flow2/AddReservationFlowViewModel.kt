package app.reservation.flow2

import addreservation.AddReservationFlowData
import androidx.lifecycle.ViewModel
import app.checkin4.ReservationRequest
import extensions.launchInViewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import app.snackbar.Emoji
import app.reservation.usecase2.ReservationPreview

class AddReservationFlowViewModel : ViewModel() {

  // Used to close the flow
  private val closeEvents = MutableSharedFlow<Unit>()
  /**
   * Default MutableSharedFlow has no replay, so an event emitted with no collector is lost.
   */
  val closeEventsFlow: SharedFlow<Unit> = closeEvents

  // Used to go back from the current screen in the flow
  private val backEvents = MutableSharedFlow<Unit>()
  val backEventsFlow: SharedFlow<Unit> = backEvents

  // Module[Reservation] Errors
  private val errors = MutableSharedFlow<Throwable>()
  private val errorsFlow: SharedFlow<Throwable> = errors

  // Reservation request and preview collected along the flow
  private val previewState = MutableStateFlow<AddReservationFlowData?>(null)
  /**
   * Stays null until either the request or the preview is first set.
   */
  val previewStateFlow: StateFlow<AddReservationFlowData?> = previewState

  private val navigationEvents = MutableSharedFlow<Pair<Emoji, String>>()
  val navigationEventsFlow: SharedFlow<Pair<Emoji, String>> = navigationEvents

  fun back() {
    // emit suspends until current collectors take the event, so it runs in a coroutine.
    launchInViewModelScope { backEvents.emit(Unit) }
  }

  fun closeFlow() {
    launchInViewModelScope { closeEvents.emit(Unit) }
  }

  /**
   * Set the ReservationRequest in the flow state, keeping any preview already set
   */
  fun setReservationRequest(data: ReservationRequest) {
    // Copying the current value keeps the preview, so request and preview may arrive in either
    // order.
    launchInViewModelScope {
      previewState.emit(
        previewState.value?.copy(reservationRequest = data)
          ?: AddReservationFlowData(reservationRequest = data),
      )
    }
  }

  /**
   * Fill the ReservationPreview data, keeping any request already set
   */
  fun setReservationPreview(data: ReservationPreview) {
    launchInViewModelScope {
      previewState.emit(
        previewState.value?.copy(reservationPreview = data)
          ?: AddReservationFlowData(reservationPreview = data),
      )
    }
  }
}
