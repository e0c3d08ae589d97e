package app.roomcontrol.moods

import livedata.SingleLiveEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.extensions.launchInViewModelScope
import app.checkin4.ReservationDetails
import app.common.extension.onFailureAsync
import app.data.provider.MoodsTracker
import app.mood.MoodConfig
import app.mood.presets.MoodPresets
import androidx.navigation.NavDirections
import app.roomcontrol.mapper.ErrorMessageProvider
import app.roomcontrol.mapper.TalnoToDisplayMapper
import app.roomcontrol2.RoomControlDetailsSubmitter
import app.roomcontrol2.RoomControlSubmitter
import app.roomcontrol5.RoomControlFragmentDirections
import app.tresult.onSuccess
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import talnoto.TalnoToEvent
import talnoto.TalnoToState

/**
 * ViewModel for the room control moods page: activates and stops room moods
 * and exposes the resulting display state.
 */
class TalnoToViewModel(
    private val displayMapper: TalnoToDisplayMapper,
    private val startTaldaRo: RoomControlSubmitter,
    private val stopTaldaRo: RoomControlDetailsSubmitter,
    private val errorMapper: ErrorMessageProvider,
    private val tracker: MoodsTracker
) : ViewModel() {

    private var roomDetails: ReservationDetails? = null
    private var moods: List<MoodConfig>? = null

    /**
     * Last mood the server accepted. Failed requests roll activeMoodId back to this value, and it
     * stays null until a start succeeds.
     */
    private var confirmedMoodId: String? = null
    /**
     * Mood shown as on in the UI. It is set optimistically before the server answers, so it can
     * lead confirmedMoodId.
     */
    private var activeMoodId: String? = null

    private var moodJob: Job? = null

    // Using MutableStateFlow/StateFlow for UI state management
    private val mutableMoodState = MutableStateFlow(MoodPresets.toSection())
    val moodState: StateFlow<TalnoToState> = mutableMoodState.asStateFlow()

    // One-off navigation events for the UI
    private val mutableEvents = MutableSharedFlow<NavDirections>()
    val events: SharedFlow<NavDirections> = mutableEvents.asSharedFlow()

    // LiveData outputs for the active state and error messages
    private val mutableMoodActive = SingleLiveEvent<Boolean>()
    val moodActive: LiveData<Boolean> = mutableMoodActive
    private val mutableMoodName = SingleLiveEvent<String>()
    val moodName: LiveData<String> = mutableMoodName

    /**
     * Updates the room details and available moods.
     */
    fun updateDetails(
        details: ReservationDetails,
        moods: List<MoodConfig>
    ) {
        roomDetails = details
        this.moods = moods
        postDisplay()
    }

    /**
     * Handles all mood-related events from the UI.
     */
    fun onEvent(event: TalnoToEvent) {
        // Runs in a coroutine because emitting to the shared flow suspends.
        launchInViewModelScope {
            when (event) {
                is TalnoToEvent.ActivateMood -> {
                    tracker.trackMoodToggled(event.code, true)
                    activateMood(event)
                }

                is TalnoToEvent.DeactivateMood -> {
                    tracker.trackMoodToggled(event.code, false)
                    stopMood()
                }

                is TalnoToEvent.OpenInfo -> {
                    tracker.trackMoreInfo()
                    mutableEvents.emit(RoomControlFragmentDirections.toRoomControlScenes())
                }
            }
        }
    }

    /**
     * Activates a mood with an optimistic UI update.
     */
    private fun activateMood(event: TalnoToEvent.ActivateMood) {
        // Handle duplicate activation requests
        if (activeMoodId == event.code && moodJob?.isActive == true) return

        // Optimistic update of the UI
        activeMoodId = event.code
        postDisplay()

        // Cancel any existing job and start a new one
        moodJob?.cancel()
        // Only the newest request's job is kept, so moodJob?.isActive reflects the latest request
        // only.
        moodJob = viewModelScope.launch {

            // With no details yet, no request is sent and the optimistic id stays in place.
            roomDetails?.let { details ->
                startTaldaRo.submit(details, event.code, event.nevayaCloudId)
                    .onSuccess {
                        // A result counts only if no later activate or stop has replaced
                        // activeMoodId, so a stale response cannot overwrite newer state.
                        if (activeMoodId == event.code) {
                            confirmedMoodId = event.code
                            mutableMoodActive.postValue(true)
                        }
                    }
                    .onFailureAsync { exception ->
                        if (activeMoodId == event.code) {
                            // Rolls back to null if no mood has been confirmed yet.
                            activeMoodId = confirmedMoodId // Revert to last confirmed state
                            postDisplay() // Update UI to reflect true state
                            // moodName carries the mapped error text here, not a mood name.
                            mutableMoodName.postValue(
                                errorMapper.getErrorMessage(exception)
                            )
                        }
                    }
            }
        }
    }

    /**
     * Stops the active mood.
     */
    private fun stopMood() {
        if (activeMoodId == null && moodJob?.isActive == true) return

        // Optimistic update
        activeMoodId = null
        postDisplay()
        moodJob?.cancel()

        moodJob = viewModelScope.launch {
            val details = roomDetails!!

            stopTaldaRo.submit(details)
                .onSuccess {
                    // After a stop succeeds, a later failed activation rolls back to no active
                    // mood.
                    confirmedMoodId = null
                    mutableMoodActive.postValue(false)
                }
                .onFailureAsync { exception ->
                    activeMoodId = confirmedMoodId // Revert
                    postDisplay() // Update UI
                    mutableMoodName.postValue(errorMapper.getErrorMessage(exception))
                }

        }
    }

    /**
     * Updates the UI with the current mood state.
     */
    private fun postDisplay() {
        // Until updateDetails supplies moods, nothing is emitted and the state keeps the preset
        // section.
        val currentMoods = moods ?: return

        viewModelScope.launch {
            // The mapper receives activeMoodId, so the UI shows the optimistic selection, not the
            // confirmed one.
            mutableMoodState.emit(displayMapper.mapMoods(currentMoods, activeMoodId))
        }
    }
}
