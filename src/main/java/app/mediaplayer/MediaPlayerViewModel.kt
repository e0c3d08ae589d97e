package app.mediaplayer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralretia.app.domain.media.MediaRepository
import com.ralretia.app.domain.media.VolumeController
import com.ralretia.app.domain.media.model.MediaAvailability
import media2.MediaChannel
import media2.MediaControl
import media2.MediaState
import com.ralretia.app.domain.media.model.keep.MediaType
import com.ralretia.app.domain.media.usecase.SendMediaControlUseCase
import com.ralretia.app.domain.reservation.ReservationDetails
import com.ralretia.app.presentation.ui.media.player.model.ContentDisplay
import app.mediaplayer2.MediaPlayerDisplay
import com.ralretia.app.tresult.onError
import app.tresult.onFailure
import app.tresult.onSuccess
import com.ralretia.app.tresult.subscribe
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import timber.log.Timber

class MediaPlayerViewModel(
    private val sendMediaControl: SendMediaControlUseCase,
    private val mediaRepository: MediaRepository,
    private val volumeController: VolumeController,
) : ViewModel() {

    private val uiState = MutableStateFlow(MediaPlayerDisplay())

    fun observeMediaState() {
        // Each call starts another collector that lives until viewModelScope is cancelled, so
        // calling this twice doubles the updates.
        mediaRepository.mediaStates()
            .onEach(::onMediaStateUpdate)
            .launchIn(viewModelScope)
    }

    fun turnOnTv(reservation: ReservationDetails) {
        viewModelScope.launch {
            mediaRepository.getMediaState().onSuccess { mediaState ->
                // Only send POWER when the TV is currently off
                if (!mediaState.isOn) {
                    // A null room number is sent as an empty string.
                    sendMediaControl.execute(reservation.hotel, reservation.roomNumber ?: "", MediaControl.POWER)
                        .onFailure { Timber.e(it) }
                }
            }
        }
    }

    fun controlActionPressed(control: MediaControl) {
        viewModelScope.launch {
            mediaRepository.sendControl(control).onSuccess {
                Timber.a("media state action $control start loop")
                if (control == MediaControl.POWER) {
                    // After POWER, the state is read only after a 6000 ms wait; every other
                    // control triggers the read immediately.
                    delay(6000L)
                }
                startMediaStateLoop()
            }
        }
    }

    fun changeChannel(channel: MediaChannel, mediaType: MediaType) {
        viewModelScope.launch {
            mediaRepository.setChannel(channel)
                .onFailure { Timber.e(it) }
                .onError { error -> handleMediaError(error, channel = channel, mediaType = mediaType) }
        }
    }

    fun changeVolume(volume: Int) {
        viewModelScope.launch {
            mediaRepository.setVolume(volume)
                .onFailure(Timber.Forest::e)
                .onSuccess {
                    // The state read is started before the volume controller is updated, and
                    // neither runs once the scope is cancelled.
                    if (isActive) {
                        startMediaStateLoop()
                        volumeController.setVolume(volume)
                    }
                }
                .onFailure { Timber.e(it) }
        }
    }

    private fun checkReservationState() {
        viewModelScope.launch {
            mediaRepository.getMediaAvailability()
                .subscribe(
                    onSuccess = ::handleMediaAvailability,
                    onError = { handleMediaAvailability(null) },
                )
                .onFailure(Timber.Forest::e)
        }
    }

    /**
     * Performs a single state read, not a repeating loop; the isActive check drops the result if
     * viewModelScope was cancelled during the read.
     */
    private fun startMediaStateLoop() {
        viewModelScope.launch {
            val state = mediaRepository.getMediaState().onSuccess { mediaState ->
                if (isActive) {
                    onMediaStateUpdate(mediaState)
                }
            }
            state.onFailure(Timber.Forest::e)
        }
    }

    private suspend fun onMediaStateUpdate(mediaState: MediaState) {
        updateState { state -> state.copy(isOn = mediaState.isOn) }
    }

    private fun handleMediaAvailability(availability: MediaAvailability?) {
        uiState.value = uiState.value.copy(availability = availability)
    }

    private suspend fun toggleMuteIfNeeded(control: MediaControl) {
        // Any control other than MUTE sets isMuted to false; a null volume stays null.
        updateState { state ->
            state.copy(volume = state.volume?.copy(isMuted = control == MediaControl.MUTE))
        }
    }

    private suspend fun togglePlayPauseIfNeeded() {
        updateState { state ->
            state.copy(playbackState = state.toggledPlaybackState)
        }
    }

    private suspend fun updateChannel(channel: MediaChannel) {
        // Returning null when the content is not a ChannelDisplay leaves the title and content
        // unchanged.
        updateState { state ->
            (state.content as? ContentDisplay.ChannelDisplay)?.let { content ->
                val index = content.channels.indexOf(channel)
                // indexOf gives -1 when the channel is not in the list. The repository is told
                // before the new index is stored, so content.index is still the previous value
                // here.
                onChannelChanged(content.index, index)
                state.copy(
                    title = channel.name,
                    content = ContentDisplay.ChannelDisplay(index, content.channels),
                )
            }
        }
    }

    private fun onChannelChanged(previousIndex: Int, index: Int) {
        mediaRepository.onChannelChanged(previousIndex, index)
    }

    private suspend fun handleMediaError(
        error: Throwable,
        control: MediaControl? = null,
        channel: MediaChannel?,
        mediaType: MediaType?,
        volume: Int? = null,
    ) {
        Timber.e(error)
    }

    // A null result from the transform leaves the state unchanged
    private suspend fun updateState(transform: suspend (MediaPlayerDisplay) -> MediaPlayerDisplay?) {
        transform(uiState.value)?.let { uiState.value = it }
    }
}
