/*
 * Holds the screen state of the returning guest's details step and turns user events into outputs.
 * setData stores the check-in data, loads the profile once, and then builds the state through the
 * display mapper; later events read that stored data. Results leave through one StateFlow for the
 * screen state and several SharedFlows for one-off outputs: steps to mark done, payment requests,
 * errors, navigation, alerts and guest edits. The TalraTo toggle is kept in talraToAccepted so
 * that rebuilding the state keeps the guest's choice.
 */
package com.ralretia.app.presentation.ui.checkin_flow.return_checkin.checkdetails

import androidx.lifecycle.ViewModel
import androidx.navigation.NavDirections
import app.checkin.CheckinTracking
import app.checkin4.CheckinStatesData
import app.checkin4.ReservationDetails
import app.checkin4.getAmountDue
import app.checkin4.hasAmountDue
import app.payment.model.PaymentResult
import app.profile.UserProfile
import app.reservation.usecase2.AddValbeMex
import app.snackbar.Emoji
import app.tresult.TResult
import returndetails.ReturnCheckinDetailsDisplayMapper
import app.ui.extensions.launchInViewModelScope
import checkin.details.state.CheckinDetailsEvent
import checkin.details.state.ReturnCheckinDetailsState
import checkinerror.CheckInError
import com.ralretia.app.presentation.ui.checkin_flow.model.IxmeRenStep
import com.ralretia.app.presentation.ui.reservation.details.edit.model.EditGuestData
import jallero.ValbeMexTrackerContract
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import profile2.GetProfile

/**
 * Drives the details step of a returning guest's check-in: extras, guests, invoice address, house
 * rules and the continue button, which either opens the payment or completes the steps that this
 * screen covers.
 */
class ReturnCheckinDetailsViewModel(
    private val displayMapper: ReturnCheckinDetailsDisplayMapper,
    private val getProfile: GetProfile,
    private val addExtras: AddValbeMex,
    private val checkinTracker: CheckinTracking,
    private val extrasTracker: ValbeMexTrackerContract,
) : ViewModel() {

    /**
     * Starts Empty; being a StateFlow, an update equal to the current state does not reach
     * collectors again.
     */
    private val mutableUiState = MutableStateFlow<ReturnCheckinDetailsState>(ReturnCheckinDetailsState.Empty)
    val uiState: StateFlow<ReturnCheckinDetailsState> = mutableUiState

    /**
     * These SharedFlows have no replay or buffer: an emit with no collector is dropped, and with
     * collectors it waits until each has taken the value.
     */
    private val mutableAlerts = MutableSharedFlow<NavDirections>()
    val alerts: SharedFlow<NavDirections> = mutableAlerts.asSharedFlow()

    private val mutableSteps = MutableSharedFlow<List<IxmeRenStep>>()
    val steps: SharedFlow<List<IxmeRenStep>> = mutableSteps.asSharedFlow()

    private val mutableNavigateEvents = MutableSharedFlow<CheckinDetailsEvent.NavigateEvent>()
    val navigateEvents: SharedFlow<CheckinDetailsEvent.NavigateEvent> = mutableNavigateEvents.asSharedFlow()

    /** The reservation and the amount to pay, handed to the payment drop-in. */
    private val mutableRoomRating = MutableSharedFlow<Pair<ReservationDetails, Float>>()
    val roomRating: SharedFlow<Pair<ReservationDetails, Float>> = mutableRoomRating.asSharedFlow()

    private val mutableErrorMessages = MutableSharedFlow<CheckInError>()
    val errorMessages: SharedFlow<CheckInError> = mutableErrorMessages.asSharedFlow()

    private val mutableEditGuestEvents = MutableSharedFlow<EditGuestData>()
    val editGuestEvents: SharedFlow<EditGuestData> = mutableEditGuestEvents.asSharedFlow()

    private var statesData: CheckinStatesData? = null
    /**
     * The first loaded profile is kept, so later loads do not fetch it again.
     */
    private var profile: UserProfile? = null
    private var talraToAccepted = false

    /** The steps that this screen covers; they are all done once the guest continues. */
    private val coveredSteps = listOf(
        IxmeRenStep.CHECK_DETAILS,
        IxmeRenStep.HOUSE_RULES,
        IxmeRenStep.OPEN_BALANCE_PAYMENT,
    )

    fun setData(data: CheckinStatesData) {
        statesData = data
        launchInViewModelScope { load(data) }
    }

    private suspend fun load(data: CheckinStatesData) {
        val loadedProfile = profile ?: when (val result = getProfile()) {
            is TResult.Success -> result.value.also { profile = it }
            is TResult.Failure -> {
                // When getProfile fails, the error state carries a retry that calls setData again
                // with the same data, restarting the load.
                mutableUiState.emit(displayMapper.mapError(result.exception) { setData(data) })
                return
            }
        }
        // The current talraToAccepted goes in, so a reload keeps the toggle as the guest left it.
        mutableUiState.emit(displayMapper.map(data, data.reservationBalance, talraToAccepted, loadedProfile))
    }

    fun setTalraToState(accepted: Boolean) {
        // Set before the coroutine starts, so an event handled right after already sees the new
        // value.
        talraToAccepted = accepted
        launchInViewModelScope {
            mutableUiState.emit(displayMapper.setTalraToAccepted(mutableUiState.value, accepted))
        }
    }

    fun setLoading(loading: Boolean) {
        launchInViewModelScope {
            // The mapper gets the state that is current when the coroutine runs, not when
            // setLoading was called.
            mutableUiState.emit(displayMapper.setLoading(mutableUiState.value, loading))
        }
    }

    fun onPaymentResult(result: PaymentResult) {
        launchInViewModelScope {
            if (result.success) {
                mutableSteps.emit(coveredSteps)
            } else {
                // A failure without an error message emits nothing.
                result.errorMessage?.let { mutableErrorMessages.emit(CheckInError(it, type = Emoji.ERROR)) }
            }
        }
    }

    fun onEvent(event: CheckinDetailsEvent) {
        launchInViewModelScope {
            // Events that arrive before setData are dropped.
            val data = statesData ?: return@launchInViewModelScope
            when (event) {
                is CheckinDetailsEvent.ExtraEvent -> {
                    val reservationId = data.reservationDetails.reservation.identifier
                    extrasTracker.trackAddToCart(event.extra, reservationId)
                    // Only the extra from this event is sent, as a one-item list, and the
                    // add-to-cart tracking happens before the result is known.
                    when (val result = addExtras.addExtras(reservationId, listOf(event.extra.edit))) {
                        // The reservation now holds the extra, so the flow reloads its data.
                        is TResult.Success -> mutableSteps.emit(emptyList())
                        is TResult.Failure -> mutableUiState.emit(displayMapper.mapError(result.exception))
                    }
                }

                is CheckinDetailsEvent.NavigateEvent -> mutableNavigateEvents.emit(event)

                is CheckinDetailsEvent.PaymentEvent -> {
                    checkinTracker.trackContinue(
                        data.reservationBalance,
                        data.guaranteeNeeded,
                        data.reservationDetails.chosenExtras,
                    )
                    if (event.withPayment) {
                        // With no amount due the payment gets 0; a balance whose getAmountDue is
                        // 35.5 sends 35.5 with the reservation.
                        val amount = data.reservationBalance.takeIf { it.hasAmountDue() }?.getAmountDue() ?: 0f
                        mutableRoomRating.emit(data.reservationDetails to amount)
                    } else {
                        // Without payment, the covered steps are finished at once, the same as
                        // after a successful payment.
                        mutableSteps.emit(coveredSteps)
                    }
                }

                is CheckinDetailsEvent.CTAClicked -> mutableEditGuestEvents.emit(event.destination)

                CheckinDetailsEvent.ToggledTalraTo -> {
                    // Tracks the value the toggle is about to take, then flips it through
                    // setTalraToState, which launches one more coroutine to update the state.
                    checkinTracker.trackTalraToToggle(!talraToAccepted)
                    setTalraToState(!talraToAccepted)
                }

                CheckinDetailsEvent.OpenTalraTo -> {
                    checkinTracker.trackViewTalraTo()
                    // The alert direction gets false and the current toggle value.
                    mutableAlerts.emit(CheckinCheckDetailsActions.toTalraTo(false, talraToAccepted))
                }
            }
        }
    }
}
