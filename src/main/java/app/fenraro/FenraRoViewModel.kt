/*
 * Loads a reservation's media overview for a screen and publishes each stage through LiveData.
 * init first checks room-control availability, then fetches reservation details, and from those
 * the media overview. selectMedia and clearMedia build player inputs from the stored overview.
 * One-off signals (retries, player inputs, messages) go through SingleLiveEvent, while lasting
 * state uses MutableLiveData.
 */
package app.fenraro

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.channel.MediaPlayerItemFinder
import app.checkin4.ReservationDetails
import app.common.extension.onFailureAsync
import app.dialog.DialogType
import app.error.mapping.ErrorMapper
import app.hotel4.HotelDetails
import livedata.SingleLiveEvent
import app.media.usecase.GetMediaDetails
import app.mediaplayer2.MediaPlayerInput
import app.reservation.usecase2.GetReservationDetails
import app.tresult.getOrNull
import app.tresult.mapAsync
import app.tresult.onFailure
import app.tresult.onSuccess
import com.ralretia.app.domain.media.model.keep.MediaType
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import display.control.ErrorMessageMapper
import kotlinx.coroutines.launch
import media2.MediaOverview
import roomcontrol2.RoomControlFetcher
import timber.log.Timber

class FenraRoViewModel(
    private val areRoomControlsAvailable: RoomControlFetcher,
    private val roomControlErrorMapper: ErrorMessageMapper,
    private val getReservationDetails: GetReservationDetails,
    private val getMediaOverview: GetMediaDetails,
    private val errorMapper: ErrorMapper,
    private val playerInputMapper: MediaPlayerItemFinder,
) : ViewModel() {

    /**
     * Only retry() emits here; this class never reacts to it itself.
     */
    private val _retryEvents = SingleLiveEvent<Unit>()
    val retryEvents: LiveData<Unit> = _retryEvents
    private val _overview = MutableLiveData<MediaOverview>()
    val overview: LiveData<MediaOverview> = _overview
    private val _flowState = MutableLiveData<HotelDetails>()
    val flowState: LiveData<HotelDetails> = _flowState
    private val _mediaSelection = MutableLiveData<ReservationDetails>()
    val mediaSelection: LiveData<ReservationDetails> = _mediaSelection
    private val _errors = MutableLiveData<DialogType>()
    val errors: LiveData<DialogType> = _errors
    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading
    private val _playerInputs = SingleLiveEvent<MediaPlayerInput>()
    val playerInputs: LiveData<MediaPlayerInput> = _playerInputs
    private val _messages = SingleLiveEvent<String>()
    val messages: LiveData<String> = _messages

    fun init(reservationId: ReservationID) {
        viewModelScope.launch {

            // Clears any error dialog left from an earlier load before the new attempt starts.
            _errors.postValue(null)
            _loading.postValue(true)

            // A failure posts a user-facing message and is logged; the success value is never
            // read, only whether the result succeeded.
            val available = areRoomControlsAvailable.fetch()
                .onFailureAsync { _messages.postValue(roomControlErrorMapper.getErrorMessage(it)) }
                .onFailure { Timber.e(it) }

            // When the check fails, loading stops without fetching the reservation, and no error
            // dialog is posted, only the message above.
            if (!available.isSuccess()) {
                _loading.postValue(false)
                return@launch
            }

            // mapAsync nests the media result inside the reservation result. A reservation failure
            // reaches the outer onFailure, while a media failure reaches the inner one. Both map
            // to the same error dialog.
            getReservationDetails.getReservationDetails(reservationId)
                .onSuccess { _flowState.postValue(it.hotelDetails) }
                .onSuccess { _mediaSelection.postValue(it) }
                .mapAsync {
                    getMediaOverview.getMediaDetails(
                        it.hotelDetails,
                        it.assignedRoom ?: ""
                    )
                }
                .onSuccess { media ->
                    media.onSuccess { _overview.postValue(it) }
                        .onFailure { _errors.postValue(errorMapper.toErrorType(it)) }
                }
                .onFailure { _errors.postValue(errorMapper.toErrorType(it)) }

            // Reached after both success and failure of the reservation chain, so the loading
            // indicator always ends here.
            _loading.postValue(false)
        }
    }

    fun retry() {
        _retryEvents.postValue(Unit)
    }

    fun selectMedia(id: String, type: MediaType) {
        // Reads the current value, so nothing is emitted until init has delivered an overview.
        _overview.value?.let { _playerInputs.postValue(playerInputMapper.find(it, id, type)) }
    }

    fun clearMedia(id: String) {
        // Same guard as selectMedia, but emits findTrailer's result for the id.
        _overview.value?.let { _playerInputs.postValue(playerInputMapper.findTrailer(it, id)) }
    }
}
