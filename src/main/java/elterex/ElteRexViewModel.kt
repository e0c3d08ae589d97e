/*
 * Loads feedback forms and reports them as shown, with all forms following the same pipeline. Each
 * request method first stores the reservation details, then reads constant keys from the check-in
 * status use case, fetches the form for one key, emits an EventBasedFeedbackShown state on events,
 * and records a SHOW submission for that form. The guest's later answer goes through submitData,
 * which reuses the stored reservation details, so one of the request methods or
 * setReservationDetails should run before it. The no-rooms display is a separate LiveData path
 * filled by load().
 */
package elterex

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkin.display2.CheckinNoRoomsDisplay
import app.checkin4.ReservationDetails
import app.common.extension.onFailureAsync
import app.common.extension.onSuccessAsync
import app.feedback.model.FeedbackAction
import app.feedback.model.ElteRexResult
import app.feedback.model.ElteRexState
import app.elterex.mapper.ElteRexDisplayMapper
import app.elterex.usecase.SubmitElterexUseCase as SubmitElteRexData
import app.feedback.usecase.MobileKeyUseCase
import app.reservation.usecase2.GetReservationDetails
import app.tresult.mapFailure
import app.tresult.onFailure
import app.tresult.safeRun
import app.tresult.safeRunAsync
import app.ui.extensions.launchInViewModelScope
import checkin.CheckinStatusUseCase
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import oblanor.feedback.OblanorElteRexForm

/**
 * Uses getElteRexForm for every form fetch, whatever its key, and getOblanorConstantKeys only as
 * the source of those keys.
 */
class ElteRexViewModel(
    internal val elteRexDisplayMapper: ElteRexDisplayMapper,
    internal val getElteRexForm: MobileKeyUseCase,
    private val getOblanorConstantKeys: CheckinStatusUseCase,
    private val submitElteRexData: SubmitElteRexData,
    private val getReservationDetails: GetReservationDetails
) : ViewModel() {

    internal var form: OblanorElteRexForm? = null
    /**
     * Shared by all request methods and submitData; each call overwrites it, so the most recent
     * caller's details go with any later submission, and it stays null until the first call.
     */
    private var reservationDetails : ReservationDetails? = null

    companion object {
        const val FEEDBACK_LIMIT = 8
    }

    /**
     * Without replay, an emit with no active collector is dropped, and an emit with collectors
     * suspends until they take the value. States sent before the screen starts collecting are
     * therefore lost. It is internal so that code in the same module can emit on it too.
     */
    internal val mutableEvents = MutableSharedFlow<ElteRexState>()
    val events: SharedFlow<ElteRexState>
        get() = mutableEvents


    private val mutableCompletion = MutableSharedFlow<Unit>()
    val completion: SharedFlow<Unit>
        get() = mutableCompletion

    private val mutableDisplay = MutableLiveData<CheckinNoRoomsDisplay>()
    /** The check-in's no-rooms notice, once load() has its texts. */
    val display: LiveData<CheckinNoRoomsDisplay> = mutableDisplay

    fun load() {
        // postValue hands the value to the main thread, so observers see it on a later main-thread
        // pass and not within this coroutine step.
        viewModelScope.launch { mutableDisplay.postValue(elteRexDisplayMapper.mapNoRooms()) }
    }

    /**
     * Called at the start of each request method, before its coroutine launches, so the details
     * are already stored when the SHOW submission runs.
     */
    fun setReservationDetails(details: ReservationDetails) {
        this.reservationDetails = details
    }

    fun sendFeedback(data: ElteRexResult?, sendType: FeedbackAction) {
        viewModelScope.launch {
            // The key lookup's failure is converted with toAppException before the chain
            // continues, so the failure handler receives the app's exception type.
            getOblanorConstantKeys()
                .mapFailure { it.toAppException() }
                .safeRun { key ->
                }.onSuccessAsync {
                }
                .onFailureAsync { error ->
                    mutableEvents.emit(ElteRexState.ShowError(error))
                    // Emitted after ShowError, so collectors see the error first and then the
                    // cleared loading flag. The request methods below emit only the error.
                    mutableEvents.emit(ElteRexState.Loading(false))
                }
        }
    }

    /**
     * Uses the oblanorElterexQuadaTraKey form.
     */
    fun requestImportFeedBack(reservationDetails: ReservationDetails) {
        setReservationDetails(reservationDetails)
        viewModelScope.launch {
            getOblanorConstantKeys()
                .safeRun {
                    // The key picks which form is fetched, and it is the only step that differs
                    // between the request methods apart from the parameter style.
                    getElteRexForm.getElterexForm(
                        it.oblanorElterexQuadaTraKey
                    )
                }
                .safeRunAsync { feedBackForm ->
                    val state = ElteRexState.EventBasedFeedbackShown(
                        feedBackForm,
                        elteRexDisplayMapper.toUiData(feedBackForm,  ElteRexResult(
                            isThumbsUp = false,
                            recommendationPopularRestaurant = false,
                            recommendationHotelLocation = false,
                            recommendationNoSmoking = false,
                            recommendationDigitalCheckIn = false,
                            didSubmit = false
                        )
                       ))
                    // This emit waits for active collectors to take the state, so the SHOW
                    // submission below starts only after the screen has received the form.
                    mutableEvents.emit(state)
                }
                .onSuccessAsync {
                        // Records the display of the form. The type is passed explicitly as SHOW,
                        // so the didSubmit = true flag does not pick the action here as it does in
                        // submitData, and every answer field is false because the guest has not
                        // answered yet.
                        submitElteRexData.invoke(
                            feedbackForm = it,
                            elteRexResult = ElteRexResult(
                                isThumbsUp = false,
                                recommendationPopularRestaurant = false,
                                recommendationHotelLocation = false,
                                recommendationNoSmoking = false,
                                recommendationDigitalCheckIn = false,
                                didSubmit = true
                            ),
                            feedbackSubmitType = FeedbackAction.SHOW,
                            reservationDetails = reservationDetails
                        )
                }
                .onFailureAsync {
                    // Any failed step reaches this handler, whether it is the key lookup, the form
                    // fetch or the emit, and it sends only ShowError with no Loading(false).
                    mutableEvents.emit(ElteRexState.ShowError(it))
                }
        }
    }

    /**
     * Same flow as requestImportFeedBack, with the mobile-key form.
     */
    fun requestCheckInFeedBackMobileKey(reservationDetails: ReservationDetails) {
        setReservationDetails(reservationDetails)
        viewModelScope.launch {
            getOblanorConstantKeys()
                .safeRun {
                    // The key is passed by parameter name as formPublicId, and the other request
                    // methods pass it positionally.
                    getElteRexForm.getElterexForm(
                        formPublicId = it.oblanorElterexMobilekeyKey
                    )
                }
                .safeRunAsync { feedBackForm ->
                    val state = ElteRexState.EventBasedFeedbackShown(
                        feedBackForm,
                        elteRexDisplayMapper.toUiData(feedBackForm,  ElteRexResult(
                            isThumbsUp = false,
                            recommendationPopularRestaurant = false,
                            recommendationHotelLocation = false,
                            recommendationNoSmoking = false,
                            recommendationDigitalCheckIn = false,
                            didSubmit = false
                        )
                        ))
                    mutableEvents.emit(state)
                }
                .onSuccessAsync {
                    submitElteRexData.invoke(
                        feedbackForm = it,
                        elteRexResult = ElteRexResult(
                            isThumbsUp = false,
                            recommendationPopularRestaurant = false,
                            recommendationHotelLocation = false,
                            recommendationNoSmoking = false,
                            recommendationDigitalCheckIn = false,
                            didSubmit = true
                        ),
                        feedbackSubmitType = FeedbackAction.SHOW,
                        reservationDetails = reservationDetails
                    )
                }.onFailureAsync {
                    // Unlike sendFeedback, no Loading(false) follows the error.
                    mutableEvents.emit(ElteRexState.ShowError(it))
                }
        }
    }

    /**
     * Same flow, with the form taken from oblanorElterexCheckInKey.
     */
    fun requestCheckInFeedBackKeyCard(reservationDetails: ReservationDetails) {
        setReservationDetails(reservationDetails)
        viewModelScope.launch {
            getOblanorConstantKeys()
                .safeRun {
                    getElteRexForm.getElterexForm(it.oblanorElterexCheckInKey)
                }
                .safeRunAsync { feedBackForm ->
                    val state = ElteRexState.EventBasedFeedbackShown(
                        feedBackForm,
                        elteRexDisplayMapper.toUiData(feedBackForm,  ElteRexResult(
                            isThumbsUp = false,
                            recommendationPopularRestaurant = false,
                            recommendationHotelLocation = false,
                            recommendationNoSmoking = false,
                            recommendationDigitalCheckIn = false,
                            didSubmit = false
                        )
                        ))
                    mutableEvents.emit(state)
                }
                .onSuccessAsync {
                        submitElteRexData.invoke(
                            feedbackForm = it,
                            elteRexResult = ElteRexResult(
                                isThumbsUp = false,
                                recommendationPopularRestaurant = false,
                                recommendationHotelLocation = false,
                                recommendationNoSmoking = false,
                                recommendationDigitalCheckIn = false,
                                didSubmit = true
                            ),
                            feedbackSubmitType = FeedbackAction.SHOW,
                            reservationDetails = reservationDetails
                        )
                }
                .onFailureAsync {
                    // Failures at any step produce a single ShowError state.
                    mutableEvents.emit(ElteRexState.ShowError(it))
                }
        }
    }

    /**
     * Same flow, with the checkout form.
     */
    fun requestCheckOutFeedBack(reservationDetails: ReservationDetails) {
        setReservationDetails(reservationDetails)
        viewModelScope.launch {
            getOblanorConstantKeys()
                .safeRun {
                    getElteRexForm.getElterexForm(it.oblanorElterexCheckoutKey)
                }
                .safeRunAsync { feedBackForm ->
                    val state = ElteRexState.EventBasedFeedbackShown(
                        feedBackForm,
                        elteRexDisplayMapper.toUiData(feedBackForm,  ElteRexResult(
                            isThumbsUp = false,
                            recommendationPopularRestaurant = false,
                            recommendationHotelLocation = false,
                            recommendationNoSmoking = false,
                            recommendationDigitalCheckIn = false,
                            didSubmit = false
                        )
                        ))
                    mutableEvents.emit(state)
                }
                .onSuccessAsync {
                    submitElteRexData.invoke(
                        feedbackForm = it,
                        elteRexResult = ElteRexResult(
                            isThumbsUp = false,
                            recommendationPopularRestaurant = false,
                            recommendationHotelLocation = false,
                            recommendationNoSmoking = false,
                            recommendationDigitalCheckIn = false,
                            didSubmit = true
                        ),
                        feedbackSubmitType = FeedbackAction.SHOW,
                        reservationDetails = reservationDetails
                    )
                }.onFailureAsync {
                    // Only the error state is emitted, so collectors that show a loader must clear
                    // it themselves.
                    mutableEvents.emit(ElteRexState.ShowError(it))
                }
        }
    }

    /**
     * The form parameter shadows the form field, so the argument is used and the field is not
     * read. The reservation details come from the stored field, which is null unless a request
     * method or setReservationDetails ran first.
     */
    fun submitData(data: ElteRexResult, form: OblanorElteRexForm) {
        // For example, data with didSubmit = true is sent as SUBMIT, and didSubmit = false (the
        // guest dismissed the form) is sent as CLOSE.
        val feedbackState: FeedbackAction =
            if (data.didSubmit) FeedbackAction.SUBMIT
            else FeedbackAction.CLOSE
        // The submission's result is not inspected, so no state is emitted on events for success
        // or failure.
        launchInViewModelScope {
            submitElteRexData.invoke(
                feedbackForm = form,
                elteRexResult = data,
                feedbackSubmitType = feedbackState,
                reservationDetails = reservationDetails
            )
        }
    }

    /**
     * Overload for callers that only have an ID. It loads the details first and submits SHOW
     * without fetching a form or emitting any state. The details are stored only once the load
     * succeeds, so a submitData call in the meantime still uses the previous value.
     */
    fun requestBookingSuccess(id: ReservationID) {
        viewModelScope.launch {
            getReservationDetails.getReservationDetails(reservationId = id)
                .onSuccessAsync { reservationDetails ->
                    setReservationDetails(reservationDetails)
                    // The form is null because this path fetches none, and the first two arguments
                    // are positional, unlike the named call sites elsewhere.
                    submitElteRexData.invoke(
                        null,
                        ElteRexResult(
                            isThumbsUp = false,
                            recommendationPopularRestaurant = false,
                            recommendationHotelLocation = false,
                            recommendationNoSmoking = false,
                            recommendationDigitalCheckIn = false,
                            didSubmit = true
                        ),
                        feedbackSubmitType = FeedbackAction.SHOW,
                        reservationDetails = reservationDetails
                    )
                }.onFailure {
                    it
                }
        }
    }
    /**
     * Same flow as the other request methods, with the booking-success form. It stores the given
     * details right away, unlike the ID overload.
     */
    fun requestBookingSuccess(reservationDetails: ReservationDetails) {
        setReservationDetails(reservationDetails)
        viewModelScope.launch {
            getOblanorConstantKeys()
                .safeRun {
                    // The form is chosen by oblanorElterexBookingSuccessKey.
                    getElteRexForm.getElterexForm(it.oblanorElterexBookingSuccessKey)
                }
                .safeRunAsync { feedBackForm ->
                    val state = ElteRexState.EventBasedFeedbackShown(
                        feedBackForm,
                        elteRexDisplayMapper.toUiData(feedBackForm,  ElteRexResult(
                            isThumbsUp = false,
                            recommendationPopularRestaurant = false,
                            recommendationHotelLocation = false,
                            recommendationNoSmoking = false,
                            recommendationDigitalCheckIn = false,
                            didSubmit = false
                        )
                        ))
                    mutableEvents.emit(state)
                }
                .onSuccessAsync {
                    submitElteRexData.invoke(
                        feedbackForm = it,
                        elteRexResult = ElteRexResult(
                            isThumbsUp = false,
                            recommendationPopularRestaurant = false,
                            recommendationHotelLocation = false,
                            recommendationNoSmoking = false,
                            recommendationDigitalCheckIn = false,
                            didSubmit = true
                        ),
                        feedbackSubmitType = FeedbackAction.SHOW,
                        reservationDetails = reservationDetails
                    )
                }.onFailureAsync {
                    // Errors from the key lookup, form fetch or emit are reported once here as
                    // ShowError.
                    mutableEvents.emit(ElteRexState.ShowError(it))
                }
        }
    }
}
