/*
 * Drives the role-picking step of adding a reservation. loadData stores the flow's request and
 * preview and renders them, onEvent reacts to back, role selection and confirmation, and
 * confirmation calls updateRelation with the chosen role. Results leave through state, which
 * always holds a screen state, and through dismiss and actions, one-shot streams for closing the
 * screen and moving on after success. loadData should run before Confirm, because without a stored
 * preview, selection and confirmation change nothing on screen.
 */
package app.reservation.pickrole

import androidx.lifecycle.ViewModel
import app.melnoren.MelnoRenReporter
import addreservation.AddReservationFlowData
import app.checkin4.Reservation
import app.reservation.destination.AddReservationsDestination
import oh0.AddReservationPickRoleDisplayMapper
import app.checkin4.ReservationRequest
import app.common.extension.onFailureAsync
import app.common.extension.onSuccessAsync
import app.common.result.ApiException
import androidx.navigation.NavDirections
import app.reservation.usecase2.ReservationPreview
import app.reservation.usecase2.UpdateReservationRelation
import app.tracking.booking.QuadaTraAnalytics
import app.ui.extensions.launchInViewModelScope
import booking.guest.GuestSelectionFactory
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import app.logger.Logger as Logger2
import reservation.PickRoleEvent
import reservation.PickRoleState

@Suppress("LongParameterList")
class AddReservationPickRoleViewModel(
    private val displayMapper: AddReservationPickRoleDisplayMapper,
    private val importReservation: UpdateReservationRelation,
    private val tracker: QuadaTraAnalytics,
    private val flowTracker: MelnoRenReporter,
) : ViewModel() {

    /**
     * Starts from the builder's dialog state, so collectors have a value before loadData finishes.
     */
    private val mutableState = MutableStateFlow<PickRoleState>(GuestSelectionFactory.buildDialogState())
    val state: StateFlow<PickRoleState> = mutableState

    /**
     * These shared flows keep no replay, so an emission made while nothing collects is dropped
     * rather than delivered later.
     */
    private val mutableNavigation = MutableSharedFlow<NavDirections>()
    val navigation: SharedFlow<NavDirections> = mutableNavigation.asSharedFlow()

    private val mutableActions = MutableSharedFlow<AddReservationsDestination>()
    val actions: SharedFlow<AddReservationsDestination> = mutableActions.asSharedFlow()

    private val mutableDismiss = MutableSharedFlow<Unit>()
    val dismiss: SharedFlow<Unit> = mutableDismiss.asSharedFlow()

    /**
     * Defaults to GUEST_PRIMARY, so confirming without any SelectRole sends the primary relation.
     */
    private var selectedRole: Reservation.GuestRelation = Reservation.GuestRelation.GUEST_PRIMARY

    /**
     * Null until loadData receives a preview, and every event that needs a booking stops early
     * while it is null.
     */
    private var booking: ReservationPreview? = null
    private var guest: ReservationRequest? = null

    /**
     * Only records analytics; closing the screen goes through PickRoleEvent.Back and dismiss.
     */
    fun onBack() {
        tracker.trackChooseRole()
    }

    fun onEvent(event: PickRoleEvent) {
        // Each event runs in its own coroutine in the view model scope.
        launchInViewModelScope {
            when (event) {
                PickRoleEvent.Back -> mutableDismiss.emit(Unit)

                is PickRoleEvent.SelectRole -> {
                    if (event.role == Reservation.GuestRelation.GUEST_PRIMARY) tracker.trackSelectPrimary()
                    else tracker.trackSelectSecondary()
                    // The role is kept even when there is no booking, so a
                    // SelectRole(GUEST_SECONDARY) received before loadData still shows as
                    // secondary once loadData maps the preview.
                    selectedRole = event.role
                    val data = booking ?: return@launchInViewModelScope
                    val newState = displayMapper.map(data, selectedRole)
                    mutableState.emit(newState)
                }

                is PickRoleEvent.Confirm -> {
                    tracker.trackRoleConfirm(selectedRole)
                    val data = booking ?: return@launchInViewModelScope
                    // Renders the chosen role with the extra true argument before the update
                    // starts, then hands off to addBooking.
                    val newState = displayMapper.map(data, selectedRole, true)
                    mutableState.emit(newState)
                    addBooking(data, selectedRole)
                }
            }
        }
    }

    fun loadData(data: AddReservationFlowData) {
        launchInViewModelScope {
            guest = data.reservationRequest
            // A missing preview leaves any earlier booking in place and only switches the screen
            // to the error state.
            if (data.reservationPreview != null) {
                booking = data.reservationPreview
                val newState = displayMapper.map(data.reservationPreview, selectedRole)
                mutableState.emit(newState)
            } else {
                mutableState.emit(displayMapper.mapError())
            }
        }
    }

    /**
     * Launches a separate coroutine, so the coroutine running onEvent ends without waiting for the
     * update result.
     */
    private fun addBooking(booking: ReservationPreview, role: Reservation.GuestRelation) =
        launchInViewModelScope {
            importReservation
                .updateRelation(booking, role)
                .onSuccessAsync {
                    // With no stored request, toString on the null values sends the text "null" to
                    // the reporter.
                    val lastName = guest?.lastName.toString()
                    val confirmationNumber = guest?.confirmationNumber.toString()
                    flowTracker.reportConfirmation(
                        bookingCode = confirmationNumber,
                        lastName = lastName,
                        reservation = booking,
                        relation = role,
                    )
                    // The success route is emitted only after the confirmation report call has
                    // returned.
                    mutableActions.emit(AddReservationsDestination.SuccessRoute)
                }
                .onFailureAsync { e ->
                    val lastName = guest?.lastName.toString()
                    val confirmationNumber = guest?.confirmationNumber.toString()
                    // An ApiException contributes its description; any other error contributes its
                    // message, or an empty string when that is null.
                    val description = (e as? ApiException)?.description ?: e.message.orEmpty()
                    flowTracker.reportGetError(
                        errorMessage = description,
                        lastName = lastName,
                        bookingCode = confirmationNumber,
                        reservation = booking,
                        relation = role,
                    )
                    Logger2.AppLogger.d(e)
                    val newState = displayMapper.mapError(e)
                    // Replaces the state with the mapped error, so the screen drops whatever
                    // Confirm rendered.
                    mutableState.emit(newState)
                }
        }
}
