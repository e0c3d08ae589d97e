package norladex

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.Tracker
import app.checkin4.ReservationDetails
import app.common.extension.onFailureAsync
import app.common.extension.onSuccessAsync
import app.feedback.model.FeedbackAction
import app.feedback.model.FeedbackMode
import app.feedback.model.ElteRexResult
import app.feedback.model.ElteRexState
import app.feedback.model.StayEventType
import app.feedback.usecase.RalreVanContinentView
import app.feedback.usecase.MobileKeyUseCase
import app.feedback.usecase.SetRoomControlsFeedbackShownUseCase
import app.logger.Logger as Logger2
import app.elterex.mapper.ElteRexDisplayMapper
import app.elterex.usecase.SubmitElterexUseCase
import app.tresult.getOrThrow
import app.tresult.mapAsync
import app.tresult.runCatching
import app.ui.extensions.launchInViewModelScope
import checkin.CheckinStatusUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import oblanor.feedback.OblanorElteRexForm

class ElteRexSheetViewModel(
    private val elteRexDisplayMapper: ElteRexDisplayMapper,
    private val getElteRexForm: MobileKeyUseCase,
    private val submitElterexData: SubmitElterexUseCase,
    private val getOblanorConstantKeys: CheckinStatusUseCase,
    private val shouldShowRoomControlsFeedback: RalreVanContinentView,
    private val setRoomControlsFeedbackShown: SetRoomControlsFeedbackShownUseCase,
    private val analyticsTracker: Tracker,
) : ViewModel() {
    private var reservationDetails: ReservationDetails? = null
    private var currentForm: OblanorElteRexForm? = null
    private var triggerType: FeedbackMode? = null

    // Pending job that requests the room controls feedback after a delay
    private var trackingJob: Job? = null

    /**
     * Job that closes the form when the user does not interact with it
     * within a few seconds of it being shown
     */
    private var closeJob: Job? = null

    /**
     * The internal state flow holding the current form state
     */
    private val formState = MutableStateFlow<ElteRexState>(ElteRexState.Idle)

    /**
     * Public state flow for the UI to observe the current form state
     */
    val formStateFlow: StateFlow<ElteRexState> = formState

    /**
     * Internal shared flow to trigger an immediate auto-close of the
     * bottom sheet when a high star rating is submitted.
     */
    private val closeEvents = MutableSharedFlow<Unit>()

    /**
     * Public shared flow for the UI to observe form-dismissal events.
     */
    val closeEventsFlow: SharedFlow<Unit> = closeEvents

    private fun closeOnCompletion() {
        viewModelScope.launch {
            kotlinx.coroutines.delay(3000)
            close()
        }
    }

    private fun closeOnNoInteraction() {
        closeJob = viewModelScope.launch {
            kotlinx.coroutines.delay(5000)
            close()
        }
    }

    fun cancelCloseJob() {
        closeJob?.cancel()
    }

    /**
     * Fetches and displays the feedback questions.
     * This function is the public entry point for triggering the UI flow.
     */
    fun requestRoomControlsFeedback(
        reservationDetails: ReservationDetails,
        triggerType: FeedbackMode,
    ) {
        this.reservationDetails = reservationDetails
        launchInViewModelScope {
            // A null roomControlsKey throws inside runCatching, so a missing key takes the failure
            // branch below instead of reaching the form lookup.
            getOblanorConstantKeys()
                .runCatching { this.oblanorElterexRoomControlsKey!! }
                .mapAsync { roomControlsKey ->
                    getElteRexForm.execute(roomControlsKey).getOrThrow()
                }
                .onSuccessAsync { form ->
                    setRoomControlsFeedbackShown.execute(reservationDetails.reservation.identifier.ID)

                    // currentForm and triggerType are set only when a form loads, and submitData
                    // sends with these values, so a failed fetch does not replace them.
                    currentForm = form
                    this@ElteRexSheetViewModel.triggerType = triggerType
                    formState.emit(
                        elteRexDisplayMapper.map(
                            form = form,
                            type = StayEventType.ROOM_CONTROLS
                        )
                    )

                    // Starts the 5 second auto-close. cancelCloseJob stops it once the user
                    // interacts.
                    closeOnNoInteraction()
                }
                .onFailureAsync {
                    // A failed fetch still emits a state, mapped from a null form, so observers
                    // never wait on a missing result.
                    formState.emit(
                        elteRexDisplayMapper.map(
                            form = null
                        )
                    )

                    Logger2.appLogger.e(
                        throwable = it,
                        message = "failed getting elterex",
                    )
                }
        }
    }

    /**
     * Submits the feedback data provided by the user, if a form is shown.
     * Once done, the form is reset back to the initial state after a short delay.
     */
    fun submitData(data: ElteRexResult?, sendType: FeedbackAction) {
        launchInViewModelScope {
            // emit to auto-close the bottom sheet immediately if a rating of four stars or more was provided
            data?.stars?.takeIf { it.toInt() >= 4 }?.let { closeEvents.emit(Unit) }

            // The four-star close event above is emitted even when no form is loaded. Only the
            // submission depends on a form.
            if (currentForm != null) {
                submitElterexData.execute(
                    oblanorElteRexForm = currentForm!!,
                    elteRexResult = data,
                    sendType = sendType,
                    reservationDetails = reservationDetails,
                    screenName = analyticsTracker.getScreenName(),
                    triggerType = triggerType,
                )

                // Returns to Idle 3 seconds after submitting. This job is not kept in closeJob, so
                // cancelCloseJob cannot stop it.
                closeOnCompletion()
            }
        }
    }

    fun trackRoomControlsActivityForFeedback(reservationDetails: ReservationDetails) {
        this.reservationDetails = reservationDetails

        // cancel eventual pending job
        trackingJob?.cancel()

        viewModelScope.launch {
            if (shouldShowRoomControlsFeedback.execute(
                    reservationId = reservationDetails.reservation.identifier.ID
                )
            ) {
                // trackingJob is assigned only after the eligibility check returns, so the form is
                // requested 5 seconds after that check, not 5 seconds after this call.
                trackingJob = viewModelScope.launch {
                    kotlinx.coroutines.delay(5000)
                    // AUTO is stored as triggerType and sent with any later submission.
                    requestRoomControlsFeedback(
                        reservationDetails = reservationDetails,
                        triggerType = FeedbackMode.AUTO,
                    )
                }
            }
        }
    }

    /**
     * Closes the form, returning it to the initial idle state.
     */
    fun close() {
        // StateFlow skips a value equal to the current one, so calling close while already Idle
        // emits nothing new.
        launchInViewModelScope { formState.emit(ElteRexState.Idle) }
    }

    companion object
}
